/*
 * Builds the member dashboard's custom shortcut grid. buildItems keeps the enabled link entries
 * whose positionToggles contain "MemberPersonalCrmCustomSection" and orders them by sort. It then
 * maps each group name onto one of four known ItemType constants and drops unknown names. It also
 * adds the section header as a side effect. bindItems takes such a list and rebuilds gridLayout
 * with one icon cell per item. Tapping a cell opens a relay URL built from that item's group name.
 */
package app.brivanor.viewholder

import android.view.View
import app.api.WebUrlBuilder
import app.launch.StringIds
import com.torlanix.utils.DialogUtils
import zenmetix.DeliveryItemData
import memberzonebase.MemberDashboardBaseViewHolder
import memberzoneitem.MemberDashboardCustomItemData
import app.launch.DrawableIds

class MemberDashboardCustomViewHolder(itemView: View) : MemberDashboardBaseViewHolder(itemView) {

    override fun isNotCustomData(data: DeliveryItemData): Boolean {
        return data !is MemberDashboardCustomItemData
    }

    override fun buildItems(data: DeliveryItemData): List<ItemType> {
        if (isNotCustomData(data)) {
            return emptyList()
        }

        // isNotCustomData is a function call, so the compiler cannot smart-cast here. The explicit
        // cast relies on the check just above.
        data as MemberDashboardCustomItemData

        val baseDataList = data.brivaNorDateInfo.data
        val showMember = data.brivaNorTitleData.IsShowMemberBlockTitle
        // The header is added before filtering, so it appears even when no entry survives.
        addHeader(
            context.getString(StringIds.brivanor_dashboard_header_all_channel_area),
            showMember
        )

        // The data list must be non-null, because `!!` throws otherwise. Example: entries
        // (MemberOrder, sort 2), (MemberPoint, sort 1) and a disabled MemberCoupon become
        // [MemberPoint, MemberOrder].
        return baseDataList!!.filter { vipMemberDisplayLinkData ->
            vipMemberDisplayLinkData.isEnable &&
                    vipMemberDisplayLinkData.positionToggles.contains(
                        "MemberPersonalCrmCustomSection"
                    )
        }
            .sortedBy { it.sort }
            .mapNotNull { vipMemberDisplayLinkData ->
                val groupName = vipMemberDisplayLinkData.groupName
                val displayName = vipMemberDisplayLinkData.displayText
                // An unmatched group name gives null, and mapNotNull drops it.
                ItemType.fromGroupName(groupName, displayName)
            }
    }

    override fun bindItems(items: List<MemberDashboardBaseViewHolder.ItemType>) {
        binding.run {
            // Clearing first means rebinding replaces the cells instead of appending duplicates.
            gridLayout.removeAllViews()

            items.forEach {
                // The cast assumes the list came from this class's buildItems. An item of another
                // ItemType implementation throws here.
                it as ItemType
                val view = when (it) {
                    ItemType.MemberCouponDispatch -> createItemView(
                        text = it.displayText,
                        iconRes = DrawableIds.ic_member_coupon_dispatch,
                        onClickListener = { openGroupPage(it.groupName) })

                    ItemType.MemberCoupon -> createItemView(
                        text = it.displayText,
                        iconRes = DrawableIds.ic_member_coupon,
                        onClickListener = { openGroupPage(it.groupName) })

                    ItemType.MemberOrder -> createItemView(
                        text = it.displayText,
                        iconRes = DrawableIds.ic_member_order,
                        onClickListener = { openGroupPage(it.groupName) })

                    ItemType.MemberPoint -> createItemView(
                        text = it.displayText,
                        iconRes = DrawableIds.ic_point,
                        onClickListener = { openGroupPage(it.groupName) })
                }
                gridLayout.addView(view)
            }
            gridLayout.requestLayout()
        }
    }

    /**
     * The relay URL comes only from the group name. The displayed text plays no part.
     */
    private fun openGroupPage(groupName: String) {
        val url = WebUrlBuilder.getCustomLinkRelayUrl(groupName)
        DialogUtils.openUrl(context, url, false)
    }

    enum class ItemType(val groupName: String) : MemberDashboardBaseViewHolder.ItemType {
        MemberCouponDispatch("MemberCouponDispatch"),
        MemberCoupon("MemberCoupon"),
        MemberOrder("MemberOrder"),
        MemberPoint("MemberPoint");

        /**
         * Enum constants are single shared instances. This text is therefore shared by every
         * holder and holds whatever fromGroupName assigned last.
         */
        var displayText: String = ""

        companion object {
            /**
             * Matching is an exact, case-sensitive comparison with the constant's groupName. A
             * null groupName matches nothing and returns null.
             */
            fun fromGroupName(groupName: String?, displayText: String): ItemType? {
                return entries.firstOrNull {
                    it.groupName == groupName
                }?.also {
                    it.displayText = displayText
                }
            }
        }
    }
}
