/*
 * Opens the add-ons extra-purchase web list when invoked. It passes the element id as a string
 * plus an empty second argument, adds the right-entry animation, and opens from the compose view's
 * context.
 */
package product.firstscreen.viewholder

import androidx.compose.ui.platform.ComposeView
import app.router.generated.addOnsExtraPurchaseListRoute
import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import elements.AddOnsElement

class AddOnsPurchaseListNavigation(
    val addOns: AddOnsElement,
    val composeView: ComposeView
) : Function0<Unit> {
    override fun invoke() {
        val route = addOnsExtraPurchaseListRoute(
            AddOnsExtraPurchaseListWebArgs(addOns.id.toString(), "")
        )
        route.withInfo(EnterRightInfoAction)
        route.open(composeView.context, null)
    }
}
