package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The loading grid of a recommendation module, [borderSpace] dp in from each side, [gridCellNumber] columns wide. */
@Composable
internal fun ProductGridLoading(borderSpace: Int, gridCellNumber: Int, recommendCustomUISetting: RecommendCustomUISetting) {
    Box(modifier = Modifier.padding(horizontal = borderSpace.dp)) {
        RecommendProductGridLoading(spanCount = gridCellNumber, customUI = recommendCustomUISetting)
    }
}
