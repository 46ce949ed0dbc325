/*
 * Offers a TextView's link taps to a listener first. Only a finger lift on a URLSpan is offered;
 * every other touch, and any link the listener does not claim, goes through the stock
 * LinkMovementMethod. linkifyHtml installs a new instance on a TextView and returns it, so a
 * listener can be chained on.
 */
package com.torlanix.base.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Link movement that hands a touched link's URL to an [OnLinkClickListener]; unhandled links open as usual. */
class NyLinkMovementMethod : LinkMovementMethod() {
    fun interface OnLinkClickListener {
        /**
         * Return true to claim the link; false lets it open as usual.
         */
        fun onClick(textView: TextView, url: String): Boolean
    }

    private var listener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener): NyLinkMovementMethod = apply { this.listener = listener }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            // Converts the touch to layout coordinates: a touch at y 100 with 16 px of top padding
            // and no scroll is looked up at y 84.
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            // Takes the first URLSpan that covers the character under the touch, if there is one.
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            // With no listener, or a listener that returns false, the event falls through to the
            // default handling.
            if (span != null && listener?.onClick(widget, span.url) == true) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @JvmStatic
        fun linkifyHtml(textView: TextView): NyLinkMovementMethod =
            NyLinkMovementMethod().also { textView.movementMethod = it }
    }
}
