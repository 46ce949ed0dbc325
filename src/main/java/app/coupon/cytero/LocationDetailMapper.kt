/*
 * Reduces a location detail response to its data list, substituting a fresh empty ArrayList when
 * the response is null or its data is empty.
 */
package app.coupon.cytero

import com.torlanix.data.model.newo2o.LocationDetailListResponse

internal object LocationDetailMapper : (LocationDetailListResponse?) -> List<Any?> {
    override fun invoke(it: LocationDetailListResponse?): List<Any?> {
        return when {
            it == null || it.data.isEmpty() -> ArrayList()
            else -> it.data
        }
    }
}
