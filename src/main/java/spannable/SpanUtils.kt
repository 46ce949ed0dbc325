/*
 * Both helpers build on SpannableStringBuilder: one styles just the piece it appends, the other
 * rebuilds a format string piece by piece so that styled args keep their spans.
 */
package spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text: appending spanned pieces and filling %s / %n$s slots with styled args. */
object SpanUtils {
    @JvmStatic
    fun appendStyled(builder: SpannableStringBuilder, text: CharSequence, span: Any): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        // The span covers only the appended piece; exclusive on both ends, so text added at its
        // edges stays unstyled.
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @JvmStatic
    fun formatSpanned(format: String, vararg args: CharSequence): CharSequence {
        val out = SpannableStringBuilder()
        var last = 0
        var next = 0
        Regex("%(?:(\\d+)\\$)?s").findAll(format).forEach { m ->
            out.append(format, last, m.range.first)
            // %N$s takes arg N−1; a plain %s takes the next unnumbered one; a missing arg becomes
            // empty. For "%2$s and %s" with ("a", "b") the result is "b and a".
            val index = m.groupValues[1].toIntOrNull()?.minus(1) ?: next++
            out.append(args.getOrElse(index) { "" })
            last = m.range.last + 1
        }
        // Appends the text after the last slot, or the whole format when it has no slots.
        return out.append(format, last, format.length)
    }
}
