/*
 * Shows a gift's picture, loaded by Coil from its URL, at 40% opacity when the status marks the
 * gift disabled. The same light grey block is drawn while the picture loads and when loading
 * fails.
 */
package cyletix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import coil.compose.AsyncImage
import giftmodel.GiftSelectStatusType

/** The gift selector's pictures. */
object StringRes2 {
    /** A gift's picture from [imageUrl], dimmed when the gift can't be picked. */
    @Composable
    fun Image(modifier: Modifier = Modifier, imageUrl: String?, giftSelectStatusType: GiftSelectStatusType) {
        val placeholder = ColorPainter(Color.LightGray)
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier.alpha(if (giftSelectStatusType.isDisabled) 0.4f else 1f),
            placeholder = placeholder,
            error = placeholder,
        )
    }
}
