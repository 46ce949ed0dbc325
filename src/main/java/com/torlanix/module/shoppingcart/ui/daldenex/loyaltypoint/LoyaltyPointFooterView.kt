/*
 * Shows the cart's loyalty-point footer. setData picks one of three layouts from the data's
 * display type, or hides the footer when the type is Hide. Every holder it builds gets one shared
 * listener. That listener opens the redeem dialog, shows info alerts, and passes checkout changes
 * on to onDataChanged. Call setDividerView before setData, or the outside divider will not follow
 * this footer's visibility.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.StringIds
import alert.AlertDialogHelper
import app.login2.DismissDialogAction
import app.loyalty.dialog.ContextActionClickListener
import app.loyalty.dialog.LoyaltyPointDialog
import app.loyalty.dialog.LoyaltyPointFooterData
import app.loyalty.dialog.RedeemDisplayType
import app.loyalty.dialog.CheckBoxLoyaltyPointHolder
import app.loyalty.dialog.InputBoxLoyaltyPointHolder
import app.loyalty.dialog.LoyaltyPointListener
import app.loyalty.dialog.SimpleLoyaltyPointHolder
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import java.math.BigDecimal

class LoyaltyPointFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for the points-used flag, total points and final amount. onCheckoutChanged calls
     * it, and it is also passed into the redeem dialog. While it is null, checkout changes are
     * dropped.
     */
    var onDataChanged: ((usePointCheck: Boolean, totalUsePoints: BigDecimal, finalAmount: BigDecimal) -> Unit)? =
        null

    /**
     * Divider that lives outside this view. setData gives it the same visibility as this footer.
     * It stays untouched until setDividerView is called.
     */
    private var dividerView: View? = null

    /**
     * A single instance serves whichever holder setData creates, so every layout sends its actions
     * through the same three callbacks.
     */
    private val listener = object : LoyaltyPointListener {
        override fun showRedeemDialog(data: LoyaltyPointFooterData) {
            LoyaltyPointDialog(
                context,
                data,
                onDataChanged ?: { _, _, _ -> },
            ).show()
        }

        // The alert has an OK button that dismisses it and a second "know more" button handled by
        // ContextActionClickListener.
        override fun showInfo(description: String) {
            AlertDialogHelper.show(
                context,
                description,
                true,
                context.getString(
                    StringIds.ok,
                ),
                DismissDialogAction(1),
                context.getString(
                    StringResources.shoppingcart_loyalty_point_know_more,
                ),
                ContextActionClickListener(context),
            )
        }

        override fun onCheckoutChanged(
            isChecked: Boolean,
            checkoutPoints: BigDecimal,
            checkoutDiscountPrice: BigDecimal,
        ) {
            onDataChanged?.invoke(isChecked, checkoutPoints, checkoutDiscountPrice)
        }
    }

    fun setData(data: LoyaltyPointFooterData) {
        // For Hide, only visibility changes. The old children stay in place and reappear on the
        // next non-Hide call before they are replaced.
        if (data.displayType == RedeemDisplayType.Hide) {
            dividerView?.visibility = View.GONE
            visibility = View.GONE
        } else {
            dividerView?.visibility = View.VISIBLE
            visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking layouts. View.inflate with this as
            // the root attaches the new layout directly to the footer.
            removeAllViews()
            visibility = View.VISIBLE

            // RedeemedPoints and Unavailable share the simple layout, partial-or-all redemption
            // gets the input box, and all-points gets the check box. Any other type gives null, so
            // nothing is bound and the footer stays visible but empty.
            when (data.displayType) {
                RedeemDisplayType.RedeemedPoints,
                RedeemDisplayType.Unavailable,
                -> {
                    SimpleLoyaltyPointHolder(
                        View.inflate(
                            context,
                            ShoppingCartLayoutIds.shoppingcart_loyalty_point_footer,
                            this,
                        ),
                        listener,
                    )
                }

                RedeemDisplayType.RedeemPartialOrAllPoints -> {
                    InputBoxLoyaltyPointHolder(
                        View.inflate(
                            context,
                            ShoppingCartLayoutIds.shoppingcart_loyalty_point_footer_input_box,
                            this,
                        ),
                        listener,
                    )
                }

                RedeemDisplayType.RedeemAllPoints -> {
                    CheckBoxLoyaltyPointHolder(
                        View.inflate(
                            context,
                            ShoppingCartLayoutIds.shoppingcart_loyalty_point_footer_check_box,
                            this,
                        ),
                        listener,
                    )
                }

                else -> {
                    null
                }
            }?.bind(data)
        }
    }

    /**
     * Only stores the reference. The divider's visibility changes on the next setData call.
     */
    fun setDividerView(view: View) {
        dividerView = view
    }
}
