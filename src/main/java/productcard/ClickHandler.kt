/*
 * Dispatches a single view click to one of several targets, choosing the action by index. Each
 * index casts target to a fixed type and calls that type's action. The caller must pair each index
 * with a target of the matching type, or the cast throws ClassCastException. Any index other than
 * 0 to 3 treats target as a side bar view holder.
 */
package productcard

import android.view.View
import checkout.radio.CheckoutRadioView
import com.torlanix.product.ProductPageActivity
import phoneinput.PhoneInputController
import na.AppStrings
import sidebar.MainLeftSideBarItemsAdapter

class ClickHandler(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(p0: View) {
        when (index) {
            0 -> (target as ProductCardView).performClick()
            1 -> (target as PhoneInputController).dialog?.dismiss()
            2 -> (target as CheckoutRadioView).checkRadioClickListener?.onRadioClick()

            3 -> {
                val activity = target as ProductPageActivity
                // Back is routed through the dispatcher, so registered back callbacks run before
                // the default behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Side bar item: navigate first, then report the tap
                val h = target as MainLeftSideBarItemsAdapter.VH
                // The item at itemIndex is read twice: once here for navigation and once below for
                // the tracked title.
                val navigateName: String = h.items.get(h.itemIndex).navigateName
                h.listener.onItemClick(h.itemIndex, navigateName, null)
                // Tracking is sent only after onItemClick returns, so a throw during navigation
                // skips it.
                h.listener.sendTrackEvent(
                    h.itemView.context.getString(AppStrings.fa_side_bar_nav_menu),
                    null,
                    h.items.get(h.itemIndex).sideBarTitle,
                    null
                )
            }
        }
    }
}
