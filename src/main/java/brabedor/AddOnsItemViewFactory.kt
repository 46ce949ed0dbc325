/*
 * Builds a new AddOnsProductCardView whose item clicks open the extra-purchase list for
 * productListId.
 */
package brabedor

import android.content.Context

class AddOnsItemViewFactory(
    private val context: Context,
    private val productListId: Int
) : () -> AddOnsProductCardView {
    override fun invoke(): AddOnsProductCardView {
        return AddOnsProductCardView(context).apply {
            this.itemViewClickListener = ExtraPurchaseRouteListener(productListId, context)
        }
    }
}
