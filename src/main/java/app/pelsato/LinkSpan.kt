/*
 * Clickable text span that hands the clicked TextView's text to LinkHandler with the fragment's
 * activity, and gives link text a fixed colour.
 */
package app.pelsato

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment
import app.util.LinkHandler

class LinkSpan(private val fragment: O2OStoreDetailFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        // Clicks from views that are not TextViews are ignored, and the whole text is passed, not
        // just the span's range.
        if (view is TextView) {
            LinkHandler(view.text).handle(fragment.activity)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // linkColor is set before super because ClickableSpan's own updateDrawState paints the
        // text from linkColor.
        ds.linkColor = Color.parseColor("#428bca")
        super.updateDrawState(ds)
    }
}
