/*
 * Handles a dialog button click, choosing the action by the actionType fixed at construction; the
 * clicked button index is ignored. Action 0 turns a WebActivityArgs into route metadata,
 * configures it and navigates from the activity. Any other value reloads the current product of
 * the hosting activity.
 */
package app.trades

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.i1_2
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.product.ProductPageActivity
import app.routing.RouteMetaUtils
import app.routing.RouteMetaConfigurator

class OrderDialogClickListener(val activity: FragmentActivity, val actionType: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (actionType) {
            0 -> {
                val meta: RouteMeta = RouteMetaUtils.toRouteMeta(
                    WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", i1_2.a(null))
                )
                // Configuration runs before navigate so the navigation uses the configured
                // metadata.
                RouteMetaConfigurator.configure(meta)
                meta.navigate(activity, null)
            }
            else -> {
                // This cast throws ClassCastException unless the activity is a
                // ProductPageActivity.
                val productPageActivity = activity as ProductPageActivity
                productPageActivity.reloadProduct(productPageActivity.productId)
            }
        }
    }
}
