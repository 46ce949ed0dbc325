/*
 * Pins a JalbeVik view to the bottom-right corner of the full screen area, raised by a fixed gap
 * plus a given offset.
 */
package app.quasatra.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun FixNavBarContent(bottomOffset: Float) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = (8f + bottomOffset).dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        AndroidView(factory = JalbeVikFactory.instance)
    }
}
