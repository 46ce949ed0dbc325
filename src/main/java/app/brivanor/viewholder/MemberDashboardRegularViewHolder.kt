/*
 * Turns a regular member's dashboard data into a grid of shortcut tiles, and binds each tile's
 * icon, title and click action. buildItems reads the display settings and yields an ordered list
 * of ItemType entries. bindItems then clears the grid and adds one view per entry in that same
 * order, so list order is screen order. Data that is not RegularMemberDashboardData is treated as
 * a placeholder and produces no tiles.
 */
package app.brivanor.viewholder

import analytics.AnalyticsTracker
import android.view.View
import app.launch.StringIds
import app.router.generated.memberCardManagerRoute
import com.torlanix.base.config.AppConfig
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.utils.DialogUtils
import p4.CouponListPage
import coupon.CouponListRouter
import dashboard.RegularMemberDashboardData
import brivanor.MemberDashboardItemViewHolder
import zenmetix.DeliveryItemData
import message.MessageType
import notify.NotifyPreferences
import na.AppStrings
import routing.ActivityRouter
import virtualproduct.VirtualProductType

class MemberDashboardRegularViewHolder(itemView: View) :
    MemberDashboardItemViewHolder(itemView) {

    /**
     * Closed set of tile kinds. Because it is sealed, the when in bindItems must cover every
     * variant. MemberCardManager carries the carrier-code flag that its route needs. WalletManage
     * carries its click callback straight from the data.
     */
    sealed class ItemType : Item {
        data class MemberCardManager(val hasCarrierCode: Boolean) : ItemType()
        data object MyCoupon : ItemType()
        data object MyEVoucher : ItemType()
        data object BrowseHistory : ItemType()
        data object MyFavorite : ItemType()
        data object NotifyMessage : ItemType()
        data object TradesRecord : ItemType()
        data class WalletManage(val onWalletManageClick: () -> Unit) : ItemType()
    }

    /**
     * Any data of another type, including a different dashboard model, counts as a placeholder.
     */
    override fun isPlaceholder(data: DeliveryItemData) =
        data !is RegularMemberDashboardData

    /**
     * On the placeholder path this returns an empty list and skips addSectionTitle, so the title
     * is only updated for real member data.
     */
    override fun buildItems(data: DeliveryItemData): List<Item> {
        return if (isPlaceholder(data)) {
            emptyList()
        } else {
            val regularMemberData = data as RegularMemberDashboardData
            val displaySettings = regularMemberData.displaySettings

            // This call runs before the list is built, and its visibility follows
            // IsShowMemberBlockTitle independently of which tiles are present.
            addSectionTitle(
                title = context.getString(StringIds.brivanor_dashboard_header_online_shop_area),
                isVisible = displaySettings.IsShowMemberBlockTitle
            )

            // Insertion order is the grid order. For example, with every optional flag off and no
            // wallet setting, the result is MyCoupon, BrowseHistory, NotifyMessage, MyFavorite:
            // four tiles. MyCoupon, BrowseHistory, NotifyMessage and MyFavorite are always added.
            mutableListOf<Item>().apply {
                if (displaySettings.isEnableMembershipCard) {
                    add(ItemType.MemberCardManager(regularMemberData.hasCarrierCode))
                }

                add(ItemType.MyCoupon)

                if (displaySettings.IsEnableEVoucher) {
                    add(ItemType.MyEVoucher)
                }

                add(ItemType.BrowseHistory)

                add(ItemType.NotifyMessage)

                add(ItemType.MyFavorite)

                // The wallet tile needs both a non-null setting and isEnabled. A missing setting
                // hides it the same way a disabled one does.
                val walletSetting = displaySettings.walletSettingData
                if (walletSetting != null && walletSetting.isEnabled) {
                    add(ItemType.WalletManage(regularMemberData.onWalletManageClick))
                }

                if (displaySettings.isShowOuterTradesHistory) {
                    add(ItemType.TradesRecord)
                }
            }
        }
    }

    override fun bindItems(items: List<Item>) {
        // Clearing first stops tiles from piling up when a recycled holder is bound again.
        binding.gridLayout.removeAllViews()
        // Each entry is cast to ItemType. An Item of any other type would throw a
        // ClassCastException, so items must come from buildItems.
        items.forEach { item ->
            binding.gridLayout.addView(
                when (val item = item as ItemType) {
                    is ItemType.MemberCardManager -> createItemLayout(
                        iconText = AppStrings.icon_member_card,
                        titleTextResId = StringIds.member_card_manager_title,
                        onClickLambda = {
                            memberCardManagerRoute(
                                MemberCardManagerActivityArgs(item.hasCarrierCode)
                            ).start(context, null)
                        }
                    )

                    // The analytics event is sent before navigation, opening the collected-coupon
                    // list with every coupon type.
                    ItemType.MyCoupon -> createItemLayout(
                        iconText = AppStrings.icon_my_coupon,
                        titleTextResId = StringIds.frontend_common_my_cytero,
                        onClickLambda = {
                            AnalyticsTracker.getInstance().trackEvent(
                                context.getString(AppStrings.ga_ui_action),
                                context.getString(AppStrings.ga_member),
                                context.getString(AppStrings.ga_member_cytero)
                            )
                            CouponListRouter(context)
                                .route(CouponListPage.CollectedCouponList, CouponType.All)
                                .start(context, null)
                        }
                    )

                    ItemType.MyEVoucher -> createItemLayout(
                        iconText = AppStrings.icon_my_ticket,
                        titleTextResId = StringIds.brivanor_dashboard_evoucher,
                        onClickLambda = {
                            ActivityRouter.routeWithArgs(
                                VirtualProductArgs(VirtualProductType.EVoucherList).build(),
                                "com.torlanix.base.router.args.virtualproduct.VirtualProduct"
                            ).start(context, null)
                        }
                    )

                    ItemType.BrowseHistory -> createItemLayout(
                        iconText = AppStrings.icon_record,
                        titleTextResId = StringIds.brivanor_dashboard_history,
                        onClickLambda = {
                            AnalyticsTracker.getInstance().trackEvent(
                                context.getString(AppStrings.ga_ui_action),
                                context.getString(AppStrings.ga_member),
                                context.getString(AppStrings.ga_member_history)
                            )
                            DialogUtils.browseHistory().start(context)
                        }
                    )

                    ItemType.MyFavorite -> createItemLayout(
                        iconText = AppStrings.icon_common_fav,
                        titleTextResId = StringIds.sidebar_trace_salepage,
                        onClickLambda = {
                            DialogUtils.favorite().start(context)
                        }
                    )

                    // The badge reads a boolean from preferences once, at bind time, and defaults
                    // to false when the key is absent. It does not refresh until the next bind.
                    ItemType.NotifyMessage -> createItemLayout(
                        iconText = AppStrings.icon_announce,
                        titleTextResId = StringIds.brivanor_dashboard_notify,
                        iconBadgeVisible = NotifyPreferences(context).preferences.getBoolean(
                            "com.torlanix.notifymessage.has.new.notify.message",
                            false
                        ),
                        onClickLambda = {
                            AnalyticsTracker.getInstance().trackEvent(
                                context.getString(AppStrings.ga_ui_action),
                                context.getString(AppStrings.ga_member),
                                context.getString(AppStrings.ga_member_notify)
                            )
                            DialogUtils.notifyMessage(MessageType.MemberMessage)
                                .start(context)
                        }
                    )

                    is ItemType.WalletManage -> createItemLayout(
                        iconText = AppStrings.icon_wallet,
                        titleText = AppConfig.instance.getWalletTitle(),
                        onClickLambda = { item.onWalletManageClick() }
                    )

                    // Like the e-voucher tile, this routes by a class-name string rather than a
                    // generated route, so a renamed target is not caught when compiling.
                    ItemType.TradesRecord -> createItemLayout(
                        iconText = AppStrings.icon_order,
                        titleTextResId = StringIds.brivanor_trades_history,
                        onClickLambda = {
                            ActivityRouter.route(
                                "com.torlanix.base.router.args.TradesHistoryWebFragment"
                            ).start(context, null)
                        }
                    )
                }
            )
        }
    }
}
