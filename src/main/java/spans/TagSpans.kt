package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

/** Where a tag's span goes in a text: the text's trailing blanks, left for it. */
val tagPattern = Regex(" +$")

/** Puts [span] (named [tag]) over the blanks left at the end of the text for it. */
fun SpannableStringBuilder.replaceTagWithSpans(tag: String, span: Any) {
    val match = tagPattern.find(this) ?: return
    setSpan(span, match.range.first + 1, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** An image drawn centred on the text line, moved down by [offset]. */
class VerticalAlignImageSpan(drawable: Drawable, private val offset: Float) : ImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x, (top + bottom - d.bounds.height()) / 2f + offset)
        d.draw(canvas)
        canvas.restore()
    }
}
