/*
 * Feeds a RecyclerView from a list of DeliveryItemData. getItemViewType maps each item's class to
 * a BrivaNorViewType number, onCreateViewHolder turns that number back into the enum and inflates
 * the matching layout, and onBindViewHolder hands the item to the holder's bindData. Two holder
 * kinds forward clicks to the adapter's nullable callbacks, which the owner sets. Items are read
 * on every call, so the owner must keep the list in step with the notifications it sends.
 */
package brivanor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.launch.ContentLayoutIds
import app.brivanor.viewholder.DeliveryCountViewHolder
import app.brivanor.viewholder.MemberCardViewHolder
import app.brivanor.viewholder.MemberDashboardCustomViewHolder
import app.brivanor.viewholder.MemberDashboardRegularViewHolder
import app.brivanor.viewholder.MemberDashboardSpacerViewHolder
import app.brivanor.viewholder.MemberLoyaltyInfoViewHolder
import app.brivanor.viewholder.MemberSmallCardViewHolder
import app.brivanor.viewholder.BrivaNorHintViewHolder
import app.brivanor.viewholder.BrivaNorInfoViewHolder
import app.brivanor.viewholder.BrivaNorItemViewHolder
import app.brivanor.viewholder.PromotionViewHolder
import app.util.ToastHelper
import app.view.util.DensityUtils
import brivanor.model.MemberSettingV2Data
import zenmetix.DeliveryItemData
import zenmetix.DeliveryCardItem
import zenmetix.VipMemberMenu
import zenmetix.item.CommonData
import zenmetix.item.DashboardCustomData
import zenmetix.item.DashboardRegularData
import zenmetix.item.DeliveryCountData
import zenmetix.item.EmployeeReferralData
import zenmetix.item.FooterData
import zenmetix.item.LoyaltyInfoData
import zenmetix.item.MemberCardItem
import zenmetix.item.PromotionData

class BrivaNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView. The caller must issue a notify call
     * after assigning, or counts and positions will disagree.
     */
    var items: List<DeliveryItemData> = emptyList()

    /**
     * Receives the clicked menu item from simple rows. While it is null, those clicks do nothing.
     */
    var onSimpleItemClick: ((VipMemberMenu) -> Unit)? = null

    /**
     * Receives clicks from small-card rows. While it is null, those clicks do nothing.
     */
    var onMemberItemClick: ((MediaSource) -> Unit)? = null

    /**
     * Scans linearly and returns the position of the first MemberCardItem, or -1 when the list is
     * empty or holds none. For example, [VipMemberMenu, MemberCardItem] gives 1.
     */
    fun indexOfCardItem(): Int {
        for ((index, item) in items.withIndex()) {
            if (item is MemberCardItem) {
                return index
            }
        }

        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when takes the first branch that matches, so an item matching several types gets the
        // earlier one. Any unlisted type falls back to Simple, and that holder then receives it in
        // bindData.
        return when (item) {
            is DeliveryCardItem -> BrivaNorViewType.Card.value
            is EmployeeReferralData -> BrivaNorViewType.SmallCard.value
            is DeliveryCountData -> BrivaNorViewType.TelriNex.value
            is DashboardRegularData -> BrivaNorViewType.DashboardRegular.value
            is DashboardCustomData -> BrivaNorViewType.DashboardCustom.value
            is LoyaltyInfoData -> BrivaNorViewType.LoyaltyInfo.value
            is VipMemberMenu -> BrivaNorViewType.Simple.value
            is PromotionData -> BrivaNorViewType.Promotion.value
            is CommonData -> BrivaNorViewType.Common.value
            is FooterData -> BrivaNorViewType.Footer.value
            is MemberSettingV2Data -> BrivaNorViewType.MemberSettingV2.value
            else -> BrivaNorViewType.Simple.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Reverses getItemViewType by searching the enum values. An unknown number such as 0 falls
        // back to Simple instead of throwing, and 10 resolves to Footer.
        val viewType = BrivaNorViewType.values().firstOrNull { it.value == viewType } ?: BrivaNorViewType.Simple
        return when (viewType) {
            BrivaNorViewType.Card -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.member_zone_big_member_card_item, parent, false)
                MemberCardViewHolder(view)
            }

            BrivaNorViewType.SmallCard -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_small_card_item, parent, false)

                MemberSmallCardViewHolder(view).apply {
                    // The callback property is read when the click happens, not when the holder is
                    // created, so setting onMemberItemClick later still reaches existing holders.
                    onItemClick = { onMemberItemClick?.invoke(it) }
                }
            }

            BrivaNorViewType.TelriNex -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.member_zone_trades_order_item, parent, false)
                DeliveryCountViewHolder(view)
            }

            BrivaNorViewType.DashboardRegular -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_dashboard_item, parent, false)

                MemberDashboardRegularViewHolder(view)
            }

            // Uses the same layout as DashboardRegular; only the holder class differs.
            BrivaNorViewType.DashboardCustom -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_dashboard_item, parent, false)

                MemberDashboardCustomViewHolder(view)
            }

            BrivaNorViewType.LoyaltyInfo -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.member_zone_loyalty_info_item, parent, false)

                MemberLoyaltyInfoViewHolder(view)
            }

            BrivaNorViewType.Simple -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_simple_item, parent, false)

                BrivaNorItemViewHolder(view).apply {
                    onItemClick = { onSimpleItemClick?.invoke(it) }
                }
            }

            BrivaNorViewType.Common -> {
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_common_item, parent, false)

                BrivaNorInfoViewHolder(view)
            }

            BrivaNorViewType.Promotion -> {
                // Shares the common item layout with Common rows but binds through
                // PromotionViewHolder.
                val view = ToastHelper.inflater(context)
                    .inflate(ContentLayoutIds.brivanor_common_item, parent, false)

                PromotionViewHolder(view)
            }

            BrivaNorViewType.Footer -> {
                // No layout is inflated here. A plain view of full width and 60dp height,
                // converted to pixels with the parent's display metrics, serves as bottom spacing.
                val view = View(parent.context).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(60f, parent.context.resources.displayMetrics)
                    )
                }

                MemberDashboardSpacerViewHolder(view)
            }

            BrivaNorViewType.MemberSettingV2 -> {
                val view = ToastHelper.inflater(context)
                        .inflate(ContentLayoutIds.brivanor_member_setting_v2_item, parent, false)

                BrivaNorHintViewHolder(view)
            }
        }
    }

    /**
     * Each value must be unique, because onCreateViewHolder resolves the number with firstOrNull
     * and a duplicate would always match the earlier entry.
     */
    enum class BrivaNorViewType(val value: Int) {
        Card(1),
        SmallCard(2),
        TelriNex(3),
        DashboardRegular(4),
        DashboardCustom(5),
        LoyaltyInfo(6),
        Simple(7),
        Common(8),
        Promotion(9),
        Footer(10),
        MemberSettingV2(11);

        companion object
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every holder is cast to BrivaNorBaseViewHolder, so each holder created above must
        // extend it, or binding throws ClassCastException.
        val holder = holder as BrivaNorBaseViewHolder

        holder.bindData(item)
    }
}
