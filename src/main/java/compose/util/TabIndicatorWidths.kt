/*
 * Holds one indicator width per tab, each starting at 0.dp; the list outlives recompositions.
 */
package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberTabIndicatorWidths(count: Int): SnapshotStateList<Dp> {
    // There is no key, so a later change of count does not resize the list.
    return remember {
        mutableStateListOf<Dp>().apply {
            repeat(count) {
                add(0.dp)
            }
        }
    }
}
