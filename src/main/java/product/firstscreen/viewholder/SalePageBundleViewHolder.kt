/*
 * Hosts the sale-page bundle layout in the item's compose container. The container is looked up on
 * every bind rather than cached, and each bind replaces the content with SalePageBundleContent for
 * the new element.
 */
package product.firstscreen.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import elements.SalePageBundleElement

internal class SalePageBundleViewHolder(itemView: View) : ItemViewHolder<SalePageBundleElement>(itemView) {
    var viewModelStoreOwner: ViewModelStoreOwner? = null

    val containerView: View = itemView

    override fun bind(element: SalePageBundleElement) {
        val composeView = containerView.requireViewById<ComposeView>(
            ResourceIds.compose_container
        )
        // Disposal is tied to the view-tree lifecycle only when a lifecycle owner is attached at
        // bind time. Otherwise the current strategy is kept.
        if (containerView.findViewTreeLifecycleOwner() != null) {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        composeView.setContent {
            SalePageBundleContent(element, composeView)
        }
    }
}
