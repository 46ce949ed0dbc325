package app.web

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.invitecode.ui.ClickHandler

/** A link shown by its title; a tap opens its address in the browser (ClickHandler type 2). */
class WebLinkView(context: Context, val data: Link) : AppCompatTextView(context) {
    data class Link(val title: String, val linkUrl: String)

    init {
        text = data.title
        setOnClickListener(ClickHandler(this, 2))
    }
}
