package app.shipping.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.payment.pxpay.ShippingTypeWrapper
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail

/** Told when the member taps a shipping option (or opens or closes one that holds more). */
interface CheckRadioClickListener {
    fun onCheckRadioClick(wrapper: ShippingTypeWrapper)

    fun onToggle(wrapper: ShippingTypeWrapper) {}
}

/** One shipping option of checkout's list, shown from its [ShippingTypeWrapper]. */
abstract class ShippingOptionBase(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {
    /**
     * Shows the option at [position]; [displaySettingDetails] are the shop's promotion texts for
     * shipping types, and [shouldHideRecommend] hides the recommended tag (when it is the only option).
     */
    abstract fun bind(
        position: Int,
        wrapper: ShippingTypeWrapper,
        displaySettingDetails: List<ShopShippingTypeDisplaySettingDetail>?,
        shouldHideRecommend: Boolean
    )

    abstract fun setOnCheckRadioClickListener(listener: CheckRadioClickListener?)
}
