package shippingoption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.payment.pxpay.ShippingTypeWrapper
import app.shipping.radio.CheckRadioClickListener
import app.shipping.radio.ShippingOptionBase
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingListView
import shippingtype.formatShippingFee
import java.math.BigDecimal

/**
 * A shipping option of a kind checkout has no row for: its name and fee, and, once opened, its
 * delivery types. Tapping the name opens or closes it; tapping a delivery type chooses the option.
 */
class ShippingOtherOptionView(context: Context, attrs: AttributeSet?, defStyle: Int) : ShippingOptionBase(context, attrs, defStyle) {
    private var listener: CheckRadioClickListener? = null

    init {
        orientation = VERTICAL
    }

    /** The list's listener when none was set on this option. */
    private fun listener() = listener ?: generateSequence(parent) { it.parent }.filterIsInstance<ShippingListView>().firstOrNull()?.checkRadioClickListener

    override fun bind(position: Int, wrapper: ShippingTypeWrapper, displaySettingDetails: List<ShopShippingTypeDisplaySettingDetail>?, shouldHideRecommend: Boolean) {
        removeAllViews()
        val shipping = wrapper.shippingType
        val fee = context.formatShippingFee(shipping.totalFee ?: BigDecimal.ZERO)
        addView(TextView(context).apply {
            text = "${if (wrapper.checked) "●" else "○"} ${shipping.name ?: shipping.displayName.orEmpty()}  $fee ${if (wrapper.expanded) "▲" else "▼"}"
            setOnClickListener { listener()?.onToggle(wrapper) }
        })
        if (!wrapper.expanded) return
        shipping.deliveryTypeList.forEach { deliveryType ->
            addView(TextView(context).apply {
                text = listOfNotNull(deliveryType.typeName, deliveryType.description.ifEmpty { null }).joinToString(" ")
                setPadding(48, 0, 0, 0)
                setOnClickListener { listener()?.onCheckRadioClick(wrapper) }
            })
        }
    }

    override fun setOnCheckRadioClickListener(listener: CheckRadioClickListener?) {
        this.listener = listener
    }
}
