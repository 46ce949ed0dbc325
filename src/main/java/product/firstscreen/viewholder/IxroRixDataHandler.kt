/*
 * Passes staff-board data from the Compose callback to the element's own callback, unchanged.
 */
package product.firstscreen.viewholder

import model.StaffBoardData
import elements.StaffBoardElement

internal class IxroRixDataHandler(
    val ixroRix: StaffBoardElement
) : (StaffBoardData) -> Unit {
    override fun invoke(data: StaffBoardData) {
        ixroRix.callback.invoke(data)
    }
}
