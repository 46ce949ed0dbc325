package compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text styles of the app's Compose screens: sizes given in dp that ignore the system font scale, and the icon font. */
object AppStyles {
    @Composable
    fun dpToSp(unscaledSize: Dp): TextUnit = (unscaledSize.value / LocalDensity.current.fontScale).sp

    @Composable fun fontSize(unscaledSize: Dp): TextUnit = dpToSp(unscaledSize)

    @Composable fun textSize(unscaledSize: Dp): TextUnit = dpToSp(unscaledSize)

    @Composable fun b(unscaledSize: Dp): TextUnit = dpToSp(unscaledSize)

    /** The icon font whose glyphs are the app's icons (assets/fonts/iconEditor.ttf). */
    @Composable
    fun fontFamily(): FontFamily {
        val assets = LocalContext.current.assets
        return remember(assets) { FontFamily(Font("fonts/iconEditor.ttf", assets)) }
    }

    @Composable fun c(): FontFamily = fontFamily()

    /** [modifier] made clickable with a ripple that is light on dark backgrounds ([isDark]) and dark otherwise. */
    @Composable
    fun d(modifier: Modifier, isDark: Boolean, onClick: () -> Unit): Modifier = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = false, color = if (isDark) Color.White else Color.Black),
        onClick = onClick,
    ).then(modifier)

    @Composable
    fun Modifier.customClickable(isDark: Boolean, onClick: () -> Unit): Modifier = d(this, isDark, onClick)
}

@Composable fun dpToSp(unscaledSize: Dp): TextUnit = AppStyles.dpToSp(unscaledSize)

@Composable fun textSize(unscaledSize: Dp): TextUnit = AppStyles.dpToSp(unscaledSize)

@Composable fun Dp.fontSize(): TextUnit = AppStyles.dpToSp(this)

@Composable fun Dp.toFontSize(): TextUnit = AppStyles.dpToSp(this)

@Composable fun fontFamily(): FontFamily = AppStyles.fontFamily()

@Composable fun iconFontFamily(): FontFamily = AppStyles.fontFamily()

/** Clickable when [enabled]; clicks run [onClick]. */
fun Modifier.clickableAction(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
