/*
 * Normalises a product-list response so callers get a product list, falling back to an empty one.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.CyteRoProductList
import com.torlanix.data.model.cytero.CyteRoProductListReturnCode

internal object CyteRoProductListMapper :
    (CyteRoProductListReturnCode?) -> CyteRoProductList? {
    /**
     * 商品清單: return success or empty list
     */
    override fun invoke(
        it: CyteRoProductListReturnCode?,
    ): CyteRoProductList? {
        // A null response, a code other than API0001, or a missing productList all yield an empty
        // list with count 0.
        return if (ApiErrorCode.API0001.toString() == it?.returnCode &&
            it?.data?.productList != null
        ) {
            it.data
        } else {
            CyteRoProductList(emptyList(), 0)
        }
    }
}
