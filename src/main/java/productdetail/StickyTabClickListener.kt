package productdetail

import android.app.Activity
import android.view.View
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.secondscreen.ProductSecondScreenFragment

/** The zoom button over the second screen asks the page to show the description zoomed. */
class StickyTabClickListener(
    private val fragment: ProductSecondScreenFragment,
    private val activity: Activity?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.isAdded) (activity as? ProductPageActivity)?.webViewZoomState?.value = true
    }
}
