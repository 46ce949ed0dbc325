package checkout.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.payment.pxpay.PayTypeWrapper
import app.shoppingcart.paytype.PayTypeData
import styledtext.TextBuilder
import styledtext.TextSource

/** Told when the member picks a pay type, one of its channels, or asks for its banks. */
interface CheckRadioClickListener {
    fun onRadioSelected(position: Int, id: Long)

    fun onChannelSelected(channel: String)

    fun onBankListClick(wrapper: PayTypeWrapper)

    fun onOfflinePaymentClick()
}

/**
 * One pay type of checkout's list: its radio and name. The chosen one lists the channels it goes
 * through (each pickable), a link to the banks when it pays in instalments or to the declaration of
 * the shop's offline payment; its promotion
 * hint is shown, or taken away when it has none.
 */
class CheckoutRadioView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {
    var checkRadioClickListener: CheckRadioClickListener? = null
        private set

    /** Where the view sits in checkout's list, as [bind] last placed it. */
    val helper = Placement()

    class Placement {
        var position: Int = 0
    }
    private var onHintShow: ((String) -> Unit)? = null
    private var onHintDismiss: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckRadioClickListener(listener: CheckRadioClickListener?) {
        checkRadioClickListener = listener
    }

    fun setOnDesignatePaymentPromotionHintShow(listener: (String) -> Unit) {
        onHintShow = listener
    }

    fun setOnDesignatePaymentPromotionHintDismiss(listener: () -> Unit) {
        onHintDismiss = listener
    }

    fun bind(position: Int, wrapper: PayTypeWrapper, dataHolder: PayTypeData?) {
        removeAllViews()
        helper.position = position
        val payType = wrapper.payType
        val name = payType.displayName.orEmpty()
        addView(RadioButton(context).apply {
            text = if (wrapper.selected) TextBuilder(TextSource(name)).build() else name
            isChecked = wrapper.selected
            setOnClickListener { checkRadioClickListener?.onRadioSelected(position, wrapper.id ?: 0L) }
        })
        if (!wrapper.selected) return
        payType.promotionHint?.takeIf { it.isNotEmpty() }?.let { onHintShow?.invoke(it) } ?: onHintDismiss?.invoke()
        val channels = dataHolder?.payTypeChannels?.firstOrNull { it.payType == payType.payType }?.channelList.orEmpty()
        channels.forEach { channel ->
            addView(TextView(context).apply {
                text = channel
                setPadding(48, 0, 0, 0)
                setOnClickListener { checkRadioClickListener?.onChannelSelected(channel) }
            })
        }
        if (payType.payType == CUSTOM_OFFLINE) {
            addView(TextView(context).apply {
                text = context.getString(app.resources.StringResources.shopping_cart_payment_description_info_custom_offline_pay_hint)
                setPadding(48, 0, 0, 0)
                setOnClickListener { checkRadioClickListener?.onOfflinePaymentClick() }
            })
        }
        if (payType.payType == INSTALMENT) {
            addView(TextView(context).apply {
                text = context.getString(app.resources.StringResources.shoppingcart_checkout_radio_banks)
                setPadding(48, 0, 0, 0)
                setOnClickListener { checkRadioClickListener?.onBankListClick(wrapper) }
            })
        }
    }

    companion object {
        /** The pay type that pays by credit card in instalments. */
        const val INSTALMENT = "CreditCardInstallment"

        /** The shop's own offline payment, whose declaration the member can read. */
        const val CUSTOM_OFFLINE = "CustomOfflinePayment"
    }
}
