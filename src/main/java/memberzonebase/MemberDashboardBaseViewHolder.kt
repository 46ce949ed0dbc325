/*
 * Turns the DashboardViewHolder hooks into abstract methods that subclasses implement: shouldHide
 * asks isNotCustomData, getItems asks buildItems, and showItems passes its list on to bindItems.
 */
package memberzonebase

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import brivanor.DashboardViewHolder
import zenmetix.DeliveryItemData

/** The dashboard grid ([DashboardViewHolder]) under the names the custom CRM dashboard uses. */
abstract class MemberDashboardBaseViewHolder(itemView: View) : DashboardViewHolder(itemView) {
    interface ItemType : DashboardItem

    abstract fun isNotCustomData(data: DeliveryItemData): Boolean

    abstract fun buildItems(data: DeliveryItemData): List<ItemType>

    abstract fun bindItems(items: List<ItemType>)

    override fun shouldHide(data: DeliveryItemData) = isNotCustomData(data)

    override fun getItems(data: DeliveryItemData): List<DashboardItem> = buildItems(data)

    /**
     * The cast is unchecked, so an item that is not an ItemType fails only when bindItems reads
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: List<DashboardItem>) = bindItems(items as List<ItemType>)

    fun addHeader(title: String, show: Boolean) = setHeaderText(title, show)

    /**
     * Calls the base overload with named arguments, so any change to that overload's parameter
     * names must be made here too.
     */
    fun createItemView(text: String, iconRes: Int, onClickListener: () -> Unit): ConstraintLayout =
        createItemView(titleString = text, iconRes = iconRes, action = onClickListener)
}
