package com.quasatra.app.androiduicore.presentation.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.quasatra.app.morpheus.model.valueobject.TextStyle

object DCStyleUtils {
    /** The colour "#rrggbb" (or "#aarrggbb") at [opacity] (0 to 1, default opaque); transparent when there is none or it can't be read. */
    fun getColor(hex: String?, opacity: Double?): Color {
        val argb = hex?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: return Color.Transparent
        val color = Color(argb)
        return if (opacity == null) color else color.copy(alpha = color.alpha * opacity.toFloat().coerceIn(0f, 1f))
    }

    /** The Compose text style of a Design Cloud text style (size in dp-sized sp, weight, colour). */
    fun textStyle(style: TextStyle?): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        color = style?.color?.let { getColor(it.value, it.opacity) } ?: Color.Unspecified,
        fontSize = style?.fontSize?.let { androidx.compose.ui.unit.TextUnit(it.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp) }
            ?: androidx.compose.ui.unit.TextUnit.Unspecified,
        fontWeight = style?.fontWeight?.let { FontWeight(it.toInt().coerceIn(1, 1000)) },
    )
}

@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/** Draws a shadow of [path]'s shape behind the content: [color], blurred by [blurRadius] and moved by [offset]. */
fun Modifier.customShadow(blurRadius: Dp, color: Color, path: Shape, offset: DpOffset, enabled: Boolean): Modifier {
    if (!enabled || color.alpha == 0f || (blurRadius <= 0.dp && offset == DpOffset.Zero)) return this
    return drawBehind {
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(blurRadius.toPx(), offset.x.toPx(), offset.y.toPx(), color.toArgb())
        }
        drawIntoCanvas { it.drawOutline(path.createOutline(size, layoutDirection, this), paint) }
    }
}
