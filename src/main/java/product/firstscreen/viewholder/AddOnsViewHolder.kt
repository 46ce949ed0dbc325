/*
 * Binds an add-ons element by hosting Compose content in the item's compose container. Each bind
 * replaces that content with AddOnsContent for the new element.
 */
package product.firstscreen.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import elements.AddOnsElement

internal class AddOnsViewHolder(itemView: View) : ItemViewHolder<AddOnsElement>(itemView) {
    /**
     * Handed to AddOnsLayout as its store owner. It stays null unless it is set from outside this
     * class.
     */
    var viewModelStoreOwner: ViewModelStoreOwner? = null
    val containerView: View = itemView

    override fun bind(element: AddOnsElement) {
        val composeView = containerView.requireViewById<ComposeView>(ResourceIds.compose_container)
        // The dispose-on-lifecycle-destroyed strategy is set only when the view tree has a
        // lifecycle owner at bind time. Otherwise the current strategy is kept.
        if (containerView.findViewTreeLifecycleOwner() != null) {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        composeView.setContent {
            AddOnsContent(
                addOns = element,
                addOnsViewHolder = this,
                composeView = composeView
            )
        }
    }
}
