package app.text

import app.util.HtmlText

/** Turns the HTML of a CMS text block into styled text. */
class HtmlTextParser {
    fun parse(html: String?): CharSequence = HtmlText.fromHtml(html).trimEnd()
}
