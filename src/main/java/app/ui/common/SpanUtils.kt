package app.ui.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

/** Helpers for building styled text. */
object SpanUtils {
    /** Appends [text] to [builder] with every span in [spans] set over it. */
    fun appendSpans(builder: SpannableStringBuilder, text: CharSequence, vararg spans: Any): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return builder
    }

    /** Fills the %s (or %1$s) of [template] with [content], keeping the content's spans. */
    fun wrapWithTemplate(template: String, content: CharSequence): SpannableStringBuilder =
        SpannableStringBuilder(TextUtils.expandTemplate(template.replace("%1\$s", "^1").replace("%s", "^1"), content))
}
