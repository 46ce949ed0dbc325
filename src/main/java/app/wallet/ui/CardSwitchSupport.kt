package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A text size of this many dp, whatever the font scale. */
@Composable
fun Dp.asSp(): TextUnit = dpToSp(this)

/** Runs [onClick] on a tap while [enabled]. */
fun Modifier.clickableV(enabled: Boolean, onClick: () -> Unit): Modifier = onTap(enabled, onClick)

/** A [color] background with corners rounded by [roundedCornerRatio] dp. */
fun Modifier.roundedBackgroundV(roundedCornerRatio: Float, color: Color): Modifier =
    background(color, RoundedCornerShape(roundedCornerRatio.dp))

/** A stored value card in the card switch sheet: its image, number and balance. */
data class StoredValueSwitchData(val iconSource: String?, val title: String, val info: String) : Validatable<StoredValueSwitchData> {
    override fun isValid() = true
}

/** The card switch sheet's card image by URL, with [herbDrawableCard] while loading and [failedDrawableCard] on failure. */
@Composable
fun ImageCard(url: String?, modifier: Modifier = Modifier, herbDrawableCard: Painter? = null, failedDrawableCard: Painter? = null,
    scale: ContentScale = ContentScale.Fit, contentDescription: String?) =
    q.ImageCard.show(url, contentDescription, modifier, herbDrawableCard, failedDrawableCard, scale)
