/*
 * Binds a staff-board element by setting Compose content on a view that is looked up once, at
 * construction. The dispose-on-lifecycle-destroyed strategy is applied only when the item view has
 * a view-tree lifecycle owner at bind time. Each bind replaces the content.
 */
package product.firstscreen.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.launch.ResourceIds
import app.ui.holder.ItemViewHolder
import elements.StaffBoardElement

internal class IxroRixViewHolder(itemView: View) : ItemViewHolder<StaffBoardElement>(itemView) {
    val composeView: ComposeView = itemView.requireViewById(ResourceIds.product_staff_board_compose_view)

    override fun bind(element: StaffBoardElement) {
        if (itemView.findViewTreeLifecycleOwner() != null) {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        composeView.setContent {
            IxroRixContent(ixroRix = element)
        }
    }
}
