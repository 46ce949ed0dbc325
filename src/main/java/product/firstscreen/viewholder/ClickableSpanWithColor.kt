/*
 * A clickable text span that runs the given action on click. It draws in bold regular-blue text
 * with no underline, sized from a dimension resource.
 */
package product.firstscreen.viewholder

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import res.ColorRes
import baseres.DimenRes

internal class ClickableSpanWithColor(
    val onClickAction: Function0<Unit>,
    val viewHolder: CartTarget
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = viewHolder.itemView.context.getColor(ColorRes.cms_color_regularBlue)
        ds.isUnderlineText = false
        // getDimension returns pixels, which is the unit TextPaint.textSize expects.
        ds.textSize = viewHolder.itemView.resources.getDimension(DimenRes.mmiddle_space)
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.fontMetrics
    }
}
