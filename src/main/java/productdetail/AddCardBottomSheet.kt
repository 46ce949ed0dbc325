/*
 * Opens the description's HTML through the second screen's content display when a description row
 * is tapped.
 */
package productdetail

import app.ui.holder.ItemClickListener
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import productitem.WebViewElement

/** A tap on the product's description shows it zoomable. */
class AddCardBottomSheet(private val fragment: ProductSecondScreenFragment) : ItemClickListener<WebViewElement> {
    override fun bind(position: Int, data: WebViewElement?) {
        // A tap that carries no row element does nothing.
        data ?: return
        ProductSecondScreenFragment.showYoutubeContent(fragment, data.html, "")
    }
}
