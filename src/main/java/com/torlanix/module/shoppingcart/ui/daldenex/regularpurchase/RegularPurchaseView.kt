/*
 * Stacks two rows built from the same dropdown layout, one for the delivery period and one for the
 * maximum delivery count. setupData fills both rows from a CartItem. The period text comes from
 * RegularPurchaseMapper and falls back to a prompt string. The count row is shown only when
 * deliveryCount is positive, and then the whole view gets a toggle click listener. The two
 * callbacks are stored through setters and exposed through public getters.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.regularpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cart.CartItem
import clicklistener.RegularPurchaseToggleListener
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import dropdown.DropdownItem
import regularorder.RegularPurchaseClickListener
import regularorder.RegularPurchaseMapper
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources

class RegularPurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both rows are inflated without a root and then added, so they take this LinearLayout's
     * default layout params.
     */
    private val periodView: View
    private val timesView: View

    /**
     * Outside code can read it but can set it only through setOnSetPeriodListener. This class
     * never invokes it.
     */
    var periodListener: ((SelectedDeliveryPeriod) -> Unit)? = null
        private set
    var timesListener: ((SelectedMaxDeliveryCount) -> Unit)? = null
        private set

    init {
        orientation = VERTICAL
        periodView = inflate(context, ShoppingCartLayoutIds.shoppingcart_regular_purchase_layout, null)
        timesView = inflate(context, ShoppingCartLayoutIds.shoppingcart_regular_purchase_layout, null)
        addView(periodView)
        addView(timesView)
    }

    fun setOnSetPeriodListener(listener: (SelectedDeliveryPeriod) -> Unit) {
        periodListener = listener
    }

    fun setOnSetTimesListener(listener: (SelectedMaxDeliveryCount) -> Unit) {
        timesListener = listener
    }

    fun setupData(wrapper: CartItem) {
        with(periodView.requireViewById<TextView>(IdRes2.regular_purchase_dropdown_title)) {
            text = context.getString(StringResources.shoppingcart_regular_order_period_title)
        }

        with(periodView.requireViewById<TextView>(IdRes2.regular_purchase_dropdown_text)) {
            val item = RegularPurchaseMapper.map(wrapper)
            text = item?.text ?: context.getString(StringResources.shoppingcart_regular_order_select_period)
            // The click handler gets this view, the tapped text view and the cart item, so it can
            // reach periodListener.
            setOnClickListener(RegularPurchaseClickListener(this@RegularPurchaseView, this, wrapper))
        }

        val info = wrapper.deliveryPeriodInfo
        // A zero or negative count hides the count row and removes the click from the whole view.
        if (info.deliveryCount > 0) {
            timesView.visibility = VISIBLE
            with(timesView.requireViewById<TextView>(IdRes2.regular_purchase_dropdown_title)) {
                text = context.getString(StringResources.shoppingcart_regular_order_delivery_count_title)
            }

            // Example: maxDeliverCount 6 gives value "6" and text built from the option string
            // with "6".
            val item = info.selectedMaxDeliveryCount?.let {
                DropdownItem(
                    value = "${it.maxDeliverCount}",
                    text = context.getString(
                        StringResources.shoppingcart_regular_order_delivery_count_option,
                        "${it.maxDeliverCount}"
                    ),
                    enabled = true,
                )
            }

            // With no selected count, the row's text is left as is, which may still hold text from
            // an earlier setupData call.
            item?.let {
                with(timesView.requireViewById<TextView>(IdRes2.regular_purchase_dropdown_text)) {
                    text = it.text
                }
            }

            // The toggle listener goes on the whole view, not on timesView.
            setOnClickListener(RegularPurchaseToggleListener(this, wrapper, 1))
        } else {
            setOnClickListener(null)
            // Set after clearing the listener because View.setOnClickListener marks a view
            // clickable even when given null.
            isClickable = false
            timesView.visibility = GONE
        }
    }
}
