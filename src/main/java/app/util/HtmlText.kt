package app.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Parses server HTML snippets (bold, links, line breaks) into styled text. */
object HtmlText {
    @JvmStatic fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
