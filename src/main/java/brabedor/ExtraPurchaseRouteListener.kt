/*
 * Handles any card tap by opening the extra-purchase list route for productListId; the tapped
 * position and card info are ignored.
 */
package brabedor

import android.content.Context
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import app.router.generated.addOnsExtraPurchaseListRoute

class ExtraPurchaseRouteListener(
    private val productListId: Int,
    private val context: Context
) : ItemViewClickListener {
    override fun onItemClick(pos: Int, info: ProductCardInfo) {
        val args = AddOnsExtraPurchaseListWebArgs(productListId.toString(), "")
        val meta = addOnsExtraPurchaseListRoute(args)
        // WithTransitionInfo applies ActivityTransition, so the opened screen uses enter_right
        // with none_anim as its exit animation.
        meta.withInfo(WithTransitionInfo)
        meta.navigate(context, null)
    }
}
