/*
 * Adapts the DashboardViewHolder hooks to member-dashboard names: hiding, listing and showing
 * items go to isPlaceholder, buildItems and bindItems, which subclasses implement.
 */
package brivanor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** The dashboard grid ([DashboardViewHolder]) under the names the regular member dashboard uses. */
abstract class MemberDashboardItemViewHolder(itemView: View) : DashboardViewHolder(itemView) {
    interface Item : DashboardItem

    abstract fun isPlaceholder(data: zenmetix.DeliveryItemData): Boolean

    abstract fun buildItems(data: zenmetix.DeliveryItemData): List<Item>

    abstract fun bindItems(items: List<Item>)

    override fun shouldHide(data: zenmetix.DeliveryItemData) = isPlaceholder(data)

    override fun getItems(data: zenmetix.DeliveryItemData): List<DashboardItem> = buildItems(data)

    /**
     * The unchecked cast assumes showItems gets the list buildItems produced, whose elements are
     * all Item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: List<DashboardItem>) = bindItems(items as List<Item>)

    fun addSectionTitle(title: String, isVisible: Boolean) = setHeaderText(title, isVisible)

    /**
     * Reorders the arguments for createItemView and passes null as its fourth; with no
     * titleTextResId and no titleText, the title is an empty string.
     */
    fun createItemLayout(
        iconText: Int,
        titleTextResId: Int? = null,
        titleText: String = "",
        iconBadgeVisible: Boolean = false,
        onClickLambda: () -> Unit,
    ): ConstraintLayout = createItemView(titleTextResId, titleText, iconText, null, iconBadgeVisible, onClickLambda)
}
