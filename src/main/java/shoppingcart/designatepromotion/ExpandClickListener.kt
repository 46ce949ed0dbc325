/*
 * Toggles the promotion list when the item view is clicked. Collapsing uses the holder's collapse.
 * Expanding sets the flag, rotates the icon to 180 and shows every row under a 100 ms
 * AutoTransition.
 */
package shoppingcart.designatepromotion

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

internal class ExpandClickListener(private val holder: DesignatePaymentPromotionViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null wrapper goes to the expand branch; then only the icon and the rows change.
        holder.wrapper.let { item ->
            if (item?.isExpanded == true) {
                holder.collapse()
            } else {
                item?.isExpanded = true
                holder.expandIcon.animate().rotation(180F).setDuration(250).start()

                val showAllChildAction = ShowChildrenAction(holder)

                val transition = AutoTransition()
                transition.addListener(ExpandTransitionListener(holder))
                transition.duration = 100L

                // Starts recording the item view's layout, so the visibility changes made next
                // animate.
                TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, transition)
                showAllChildAction()
                TransitionManager.endTransitions(holder.listContainer)
            }
        }
    }
}
