package styledtext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** A text to be styled. */
class TextSource(val text: String)

/** Styles a chosen option's text: it is shown bold. */
class TextBuilder(private val source: TextSource) {
    fun build(): CharSequence = SpannableString(source.text).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
