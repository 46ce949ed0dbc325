/*
 * Draws the scanner's viewfinder over the camera preview. The inflated layout supplies a
 * camera-active-area view and a close button. On each draw the whole view is dimmed, a rounded
 * window the size of the active area is cleared at the view's centre, and white corner brackets
 * are stroked around it. The window follows the active area's current size, and children such as
 * the close button are drawn after this.
 */
package com.torlanix.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import display.DimensionUtils
import kotlin.math.roundToInt
import app.launch.ColorResIds
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import viewutil.viewLazy

class ScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val cameraActiveArea: View by viewLazy(ResourceIds.camera_active_area, this)
    private val closeBtn: View by viewLazy(ResourceIds.barcode_scanner_close_icon, this)

    /**
     * 127.5 rounds to an alpha of 128 out of 255, so the dim is about half-opaque black.
     */
    private val overlayColor = ColorUtils.setAlphaComponent(
        Color.BLACK,
        127.5.roundToInt(),
    )

    /**
     * The 16-pixel stroke is centred on the path, so half of its width falls inside the cleared
     * window.
     */
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 16.0f
        color = context.getColor(ColorResIds.white)
    }

    /**
     * The CLEAR transfer mode clears the pixels it covers instead of painting, removing the dim
     * inside the window.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val activeRect: RectF = RectF()

    /**
     * The same radius rounds the cleared window and sizes the box for each bracket's corner arc.
     */
    private val cornerRadius = DimensionUtils.dpToPx(context, 6.0f).toFloat()

    private val cornerTickLength = DimensionUtils.dpToPx(context, 20.0f)

    init {
        inflate(context, ContentLayoutIds.barcode_scanner_overlay_layout, this)
        // A ViewGroup skips onDraw by default; without this the overlay and brackets would never
        // be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Centres a box the size of cameraActiveArea in this view; for example, a 1080x1920 view
        // with a 600x400 area gives left 240, top 760, right 840 and bottom 1160.
        activeRect.set(
            (width - cameraActiveArea.width) / 2.0f,
            (height - cameraActiveArea.height) / 2.0f,
            (width - cameraActiveArea.width) / 2.0f + cameraActiveArea.width,
            (height - cameraActiveArea.height) / 2.0f + cameraActiveArea.height,
        )
        val r = activeRect

        // Draw overlay
        canvas.drawColor(overlayColor)
        // Draw active area
        canvas.drawRoundRect(
            r,
            cornerRadius,
            cornerRadius,
            clearPaint,
        )

        // Draw corner ticks
        val left = (width - cameraActiveArea.width) / 2.0f
        // The tick box uses the area's width and height, so the brackets frame the cleared window
        // even when cameraActiveArea is not square.
        val top = (height - cameraActiveArea.height) / 2.0f
        val right = (width - cameraActiveArea.width) / 2.0f + cameraActiveArea.width
        val bottom = (height - cameraActiveArea.height) / 2.0f + cameraActiveArea.height
        Path().apply {
            // Top left
            moveTo(left, top + cornerRadius)
            // With forceMoveTo true the arc starts a new contour at its own start point, here the
            // left edge at top + cornerRadius / 2, and ends on the top edge at left + cornerRadius
            // / 2.
            arcTo(
                RectF(
                    left,
                    top,
                    left + cornerRadius,
                    top + cornerRadius,
                ),
                180f,
                90f,
                true,
            )
            // Both ticks start where the arc ended, so each bracket reads as one stroke of length
            // cornerTickLength beyond the curve.
            moveTo(left + cornerRadius / 2, top)
            lineTo(left + cornerRadius / 2 + cornerTickLength, top)
            moveTo(left, top + cornerRadius / 2)
            lineTo(left, top + cornerRadius / 2 + cornerTickLength)

            // Top right
            moveTo(right - cornerRadius, top)
            // From 270 to 360 degrees the arc runs from the top edge at right - cornerRadius / 2
            // down to the right edge at top + cornerRadius / 2.
            arcTo(
                RectF(
                    right - cornerRadius,
                    top,
                    right,
                    top + cornerRadius,
                ),
                270f,
                90f,
                true,
            )
            // Right-side ticks run inward, so the horizontal one subtracts cornerTickLength.
            moveTo(right - cornerRadius / 2, top)
            lineTo(right - cornerRadius / 2 - cornerTickLength, top)
            moveTo(right, top + cornerRadius / 2)
            lineTo(right, top + cornerRadius / 2 + cornerTickLength)

            // Bottom left
            moveTo(left, bottom - cornerRadius)
            // From 90 to 180 degrees the arc runs from the bottom edge at left + cornerRadius / 2
            // up to the left edge at bottom - cornerRadius / 2.
            arcTo(
                RectF(
                    left,
                    bottom - cornerRadius,
                    left + cornerRadius,
                    bottom,
                ),
                90f,
                90f,
                true,
            )
            // Bottom-side vertical ticks subtract cornerTickLength so they rise into the window's
            // side instead of leaving the view.
            moveTo(left + cornerRadius / 2, bottom)
            lineTo(left + cornerRadius / 2 + cornerTickLength, bottom)
            moveTo(left, bottom - cornerRadius / 2)
            lineTo(left, bottom - cornerRadius / 2 - cornerTickLength)

            // Bottom right
            moveTo(right, bottom - cornerRadius)
            // From 0 to 90 degrees the arc runs from the right edge at bottom - cornerRadius / 2
            // to the bottom edge at right - cornerRadius / 2.
            arcTo(
                RectF(
                    right - cornerRadius,
                    bottom - cornerRadius,
                    right,
                    bottom,
                ),
                0f,
                90f,
                true,
            )
            moveTo(right - cornerRadius / 2, bottom)
            lineTo(right - cornerRadius / 2 - cornerTickLength, bottom)
            moveTo(right, bottom - cornerRadius / 2)
            lineTo(right, bottom - cornerRadius / 2 - cornerTickLength)
        }.also { canvas.drawPath(it, strokePaint) }

        // Child views are drawn in dispatchDraw after onDraw, so the close button appears above
        // the dim.
        super.onDraw(canvas)
    }

    /**
     * The given callback runs on every tap of the close button.
     */
    fun setCloseBtnClickListener(onClick: () -> Unit) {
        closeBtn.setOnClickListener { onClick() }
    }
}
