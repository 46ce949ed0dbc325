/*
 * Loads a web view element's HTML into the row's web view.
 */
package productholder

import android.view.View
import android.webkit.WebView
import app.ui.holder.ItemViewHolder
import productitem.WebViewElement

/** The product's HTML description. */
class WebViewViewHolder(itemView: View) : ItemViewHolder<WebViewElement>(itemView) {
    /**
     * The web view is looked up on each bind; without a base URL, relative links in the HTML
     * cannot resolve.
     */
    override fun bind(element: WebViewElement) {
        (itemView.requireViewById<WebView>(com.torlanix.R.id.product_webview)).loadDataWithBaseURL(null, element.html, "text/html", "utf-8", null)
    }
}
