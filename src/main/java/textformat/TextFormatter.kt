package textformat

import app.text.HtmlTextParser

/** Turns a CMS text (HTML) into the styled text that is shown or shared. */
class TextFormatter {
    fun format(text: String): CharSequence = HtmlTextParser().parse(text)
}
