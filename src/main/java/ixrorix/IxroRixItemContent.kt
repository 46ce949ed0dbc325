/*
 * Serves as a lazy-list item content function: each index draws that entry of items as a card,
 * with itemContent handling clicks.
 */
package ixrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.StaffBoardData

class IxroRixItemContent(
    val items : List<StaffBoardData>, val itemContent: (StaffBoardData) -> Unit) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
       // The index must lie within items.
       items[index].run {
            IxroRixRelatedWorksView(data = this, onClick = itemContent)
        }
    }
}
