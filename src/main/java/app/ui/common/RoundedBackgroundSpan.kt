/*
 * Puts a run of text on a badge. getSize reserves the text's measured width plus padding on each
 * side. draw fills that width and then outlines it as a rounded rectangle over the full line
 * height, and only then draws the text, inset by padding.
 */
package app.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/** Draws its text on a rounded badge of [backgroundColor] outlined in [strokeColor]. */
class RoundedBackgroundSpan(
    private val style: Paint.Style,
    private val backgroundColor: Int,
    private val strokeColor: Int,
    private val radius: Int,
    private val padding: Int,
    private val strokeWidth: Int
) : ReplacementSpan() {
    /**
     * The text measuring 40px with padding 6 gives 52. A fractional result is truncated.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The width comes from getSize, so the badge covers exactly the space the layout reserved
        // for it.
        val rect = RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat())
        val color = paint.color
        val paintStyle = paint.style
        paint.style = style
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // The outline is always stroked, whatever [style] is, because [style] only sets how the
        // first pass paints.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = strokeColor
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // The color and style are put back before the text is drawn, so the text uses the paint's
        // own color.
        paint.style = paintStyle
        paint.color = color
        // y is the baseline, and the text starts padding in from the badge's left edge.
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
