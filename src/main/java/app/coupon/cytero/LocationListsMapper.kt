/*
 * Extracts the root's inner lists: null stays null, an empty list becomes a new ArrayList, and any
 * other list passes through.
 */
package app.coupon.cytero

import com.torlanix.data.model.newo2o.LocationListRoot

private object LocationListsMapper : (LocationListRoot) -> List<Any?>? {
    override fun invoke(it: LocationListRoot): List<Any?>? {
        return it.datum?.lists.let { lists ->
            if (lists != null && lists.isEmpty()) ArrayList()
            else lists
        }
    }
}
