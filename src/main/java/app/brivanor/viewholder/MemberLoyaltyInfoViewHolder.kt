/*
 * Shows a member's loyalty figures as a Compose list inside a view holder. bindData builds up to
 * three BrivaNorLoyaltyInfo entries: loyalty points, store credit and stamp points, each gated by
 * its own flag. It then hands them to BrivaNorLoyaltyInfoLayout. Every entry has a placeholder
 * text for a missing value, and its own click destination.
 */
package app.brivanor.viewholder

import android.content.Context
import android.view.View
import app.api.WebUrlBuilder
import app.binding.ComposeBinding
import app.currency.CurrencyFormatter
import app.launch.StringIds
import brivanor.viewholder.ui.BrivaNorLoyaltyInfoLayout
import app.router.generated.memberLoyaltyPointRoute
import app.util.PointFormatter
import com.torlanix.utils.DialogUtils
import dashboard.MemberLoyaltyInfoData
import java.math.BigDecimal
import brivanor.BrivaNorViewHolder
import zenmetix.DeliveryItemData
import routing.ActivityRouter

/**
 * BrivaNor 會員資源。
 */
class MemberLoyaltyInfoViewHolder(itemView: View) : BrivaNorViewHolder(itemView) {

    /**
     * Binding is resolved once per holder and reused on every bind.
     */
    private val binding: ComposeBinding = ComposeBinding.bind(itemView)

    /**
     * Read through itemView on each access rather than stored, so it always matches the view's
     * current context.
     */
    private val context: Context
        get() = itemView.context

    override fun bindData(data: DeliveryItemData) {
        // For other data the method returns without touching the compose view, so whatever content
        // was set earlier stays on screen.
        if (data !is MemberLoyaltyInfoData) {
            return
        }

        val member = data.loyaltyPoint
        val settings = data.displaySettings

        // listOfNotNull drops disabled entries and keeps the fixed order: points, store credit,
        // stamps. With all three flags off, the layout gets an empty list.
        val loyaltyItems = listOfNotNull(
            if (settings.IsShowLoyaltyPointInfo) {
                BrivaNorLoyaltyInfo(
                    title = context.getString(
                        StringIds.member_loyalty_point_my_point
                    ),
                    leftText = member?.let { PointFormatter.format(it) } ?: "-",
                    rightText = if (settings.isShowPointsToDollars) {
                        val pointsToDollars = data.pointsToDollars
                        // Zero counts as valid: 0 is formatted with its symbol and prefixed by
                        // "/". A null or negative value falls to the symbol-plus-dash text below.
                        if (pointsToDollars != null && pointsToDollars >= BigDecimal.ZERO) {
                            val printedPrice = CurrencyFormatter.CurrencyCompanion.format(pointsToDollars)
                                .apply {
                                    showCurrencySymbol = true
                                }.toString()
                            "/$printedPrice"
                        } else {
                            // This yields "/" followed by the currency symbol and "-", so a
                            // missing conversion still lines up with the formatted case.
                            val currency = CurrencyFormatter.CurrencyCompanion.currencySymbol()
                            "/$currency-"
                        }
                    } else {
                        // With points-to-dollars display off, the entry has no right text at all,
                        // not an empty string.
                        null
                    },
                    onClick = {
                        memberLoyaltyPointRoute().start(context, null)
                    }
                )
            } else {
                null
            },
            if (data.isShowStoreCredit) {
                BrivaNorLoyaltyInfo(
                    title = context.getString(StringIds.my_store_credit),
                    leftText = data.storeCredit?.run {
                        // The symbol flag is set on the formatter before toString, so the printed
                        // amount includes the currency symbol. A null storeCredit gives the
                        // symbol, a space and "-" instead.
                        CurrencyFormatter.CurrencyCompanion.format(this).apply {
                            showCurrencySymbol = true
                        }.toString()
                    } ?: CurrencyFormatter.CurrencyCompanion.currencySymbol() + " -",
                    rightText = null,
                    onClick = {
                        DialogUtils.openWebView(
                            context,
                            WebUrlBuilder.getStoreCreditUrl(),
                            false
                        )
                    }
                )
            } else {
                null
            },
            if (data.isShowStampPoint) {
                BrivaNorLoyaltyInfo(
                    title = context.getString(StringIds.member_my_stamp_point),
                    leftText = data.stampPoint?.run {
                        // The same unit string wraps either the formatted stamp count or "-", so
                        // the unit shows even when the count is null.
                        context.getString(
                            StringIds.member_stamp_point_unit,
                            PointFormatter.format(this)
                        )
                    } ?: context.getString(StringIds.member_stamp_point_unit, "-"),
                    rightText = null,
                    onClick = {
                        ActivityRouter.route(
                            "com.torlanix.base.router.args.StampPointPageWebFragment"
                        ).start(context, null)
                    }
                )
            } else {
                null
            }
        )

        // Setting content again on each bind replaces the previous composition with the freshly
        // built list.
        binding.composeView.setContent {
            BrivaNorLoyaltyInfoLayout(
                infoList = loyaltyItems
            )
        }
    }
}
