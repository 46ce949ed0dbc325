package productdetail

import androidx.lifecycle.Observer
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.secondscreen.ProductSecondScreenFragment

/** When the page is asked to zoom the description, the second screen hands it the description's HTML. */
class StickyTabObserver(private val fragment: ProductSecondScreenFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val html = (fragment.activity as? ProductPageActivity)?.moreInfoHtml
        if (value && html != null) ProductSecondScreenFragment.showYoutubeContent(fragment, html, "")
    }
}
