/*
 * Checkout's pay type list, laid out vertically. Radio row events arrive through
 * [checkRadioClickListener] and go on to the listener set last, or nowhere before one is set. A
 * single hint view is appended while a promotion hint shows and is removed on dismiss.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.payment.pxpay.PayTypeWrapper
import checkout.radio.CheckRadioClickListener
import checkoutlist.OnCheckoutViewItemClickListener

/** Checkout's pay type list: the pay types as radio rows, and the chosen one's promotion hint. */
class CheckoutListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnCheckoutViewItemClickListener? = null
    private val hint = TextView(context)

    init {
        orientation = VERTICAL
    }

    fun setOnCheckoutViewItemClickListener(listener: OnCheckoutViewItemClickListener) {
        this.listener = listener
    }

    /**
     * The listener is read at each event, so one that is set after the rows are bound still gets
     * their events.
     */
    val checkRadioClickListener = object : CheckRadioClickListener {
        override fun onRadioSelected(position: Int, id: Long) {
            listener?.onPayTypeChanged(position, id)
        }

        override fun onChannelSelected(channel: String) {
            listener?.onChannelSelected(channel)
        }

        override fun onBankListClick(wrapper: PayTypeWrapper) {
            listener?.onBankListClick(wrapper)
        }

        override fun onOfflinePaymentClick() {
            listener?.onOfflinePaymentClick()
        }
    }

    fun showPromotionHint(text: String) {
        hint.text = text
        // The parent check keeps repeated calls from adding the hint twice; later calls only
        // change its text.
        if (hint.parent == null) addView(hint)
    }

    fun dismissPromotionHint() {
        removeView(hint)
    }
}
