package product.firstscreen.viewholder

import androidx.compose.runtime.Composable
import elements.StaffBoardElement
import ixrorix.IxroRix

/**
 * Renders the staff board, sending its callbacks back to the element through
 * IxroRixDataHandler.
 */
@Composable
fun IxroRixContent(ixroRix: StaffBoardElement) {
    IxroRix(
        title = ixroRix.title,
        content = ixroRix.content,
        callBack = IxroRixDataHandler(ixroRix)
    )
}
