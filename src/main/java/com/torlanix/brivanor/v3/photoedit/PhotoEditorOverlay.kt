/*
 * Dims everything except a centred circle whose diameter is the view's shorter side. The EVEN_ODD
 * fill leaves the circle, where the rectangle and circle overlap, unpainted.
 */
package com.torlanix.brivanor.v3.photoedit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Dims the photo outside the circle that becomes the member's photo. */
class PhotoEditorOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Black with alpha 160 of 255, so the photo stays partly visible.
     */
    private val shade = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reused on each draw and reset so shapes do not pile up.
        path.reset()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.drawPath(path, shade)
    }
}
