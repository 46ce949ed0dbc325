/*
 * Embeds the view-based bottom navigation bar in Compose, filling the width and taking only the
 * height its content needs.
 */
package app.quasatra.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.torlanix.quasatra.QuasaTraActivity

@Composable
internal fun BottomBarContent(
    quasaTraActivity: QuasaTraActivity,
) {
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        factory = BottomNavViewFactory(
            activity = quasaTraActivity,
        ),
    )
}
