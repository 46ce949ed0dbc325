/*
 * Builds a text with one colour over all of it, on top of whatever styling the wrapped text
 * builds.
 */
package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** [styled] shown in [color]. */
class ColoredText(private val styled: StyledText, private val color: Int) : StyledText(styled.text) {
    override fun build(): CharSequence = SpannableString(styled.build()).apply {
        // The span runs from 0 to length, so the colour covers every character, the inner text's
        // own spans included.
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
