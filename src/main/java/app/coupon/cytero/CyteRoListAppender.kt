/*
 * Appends each received list onto a caller-owned ArrayList, so repeated calls accumulate items,
 * duplicates included.
 */
package app.coupon.cytero

import com.torlanix.data.model.cytero.CyteRoListItem

class CyteRoListAppender(
    private val items: ArrayList<CyteRoListItem>
) : (List<CyteRoListItem>) -> Unit {

    override fun invoke(list: List<CyteRoListItem>) {
        items.addAll(list)
    }
}
