/*
 * Handles a bundle click. For a share-to-buy bundle it only shows a toast with the share-to-buy
 * title. Otherwise it opens the bundle web page for the sale page id, entering from the bottom.
 */
package product.firstscreen.viewholder

import androidx.compose.ui.platform.ComposeView
import app.launch.StringIds
import app.router.generated.salePageBundleWebRoute
import com.torlanix.base.router.args.SalePageBundleWebArgs
import elements.SalePageBundleElement
import app.view.util.IconDrawableFactory

class SalePageBundleNavigation(
    val salePageBundle: SalePageBundleElement,
    val composeView: ComposeView
) : Function0<Unit> {
    override fun invoke() {
        if (salePageBundle.shareToBuy) {
            IconDrawableFactory.showToast(
                StringIds.share_to_buy_dialog_title,
                composeView.context
            )
        } else {
            val salePageWebRoute = salePageBundleWebRoute(
                SalePageBundleWebArgs(salePageBundle.salePageId, "", "")
            )
            salePageWebRoute.withInfo(EnterBottomInfoAction)
            salePageWebRoute.open(composeView.context, null)
        }
    }
}
