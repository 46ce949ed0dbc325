/*
 * Binds a GiftCoupon into the shared countdown row layout; it matches CyteRoViewHolder step for
 * step apart from the type label and the click listeners, which call onCouponApplied for details
 * and use GiftCouponCheckboxClickListener for the checkbox.
 */
package couponviewholder

import android.view.View
import android.widget.TextView
import app.resources.StringResources
import na.AppStrings
import clickhandler.GiftCouponCheckboxClickListener
import com.torlanix.base.views.custom.IconTextView
import coupondata.CouponWrapper
import coupondata.CouponWrapper.GiftCoupon
import countdown.CountdownManager
import shoppingcart.coupon.RalreNiaAdapter.RalreNiaListener

internal class GiftCouponViewHolder(view: View,
        val listener: RalreNiaListener, countdownManager: CountdownManager
) : CouponCountdownViewHolder(view, countdownManager) {

    override fun bind(wrapper: CouponWrapper) {
        // Wrappers that are not a GiftCoupon are ignored.
        if (wrapper !is GiftCoupon) return
        (getCheckBox()).isChecked = wrapper.isChecked
        (typeIcon.value as IconTextView).text = context.getString(AppStrings.icon_my_coupon)
        (typeText.value as TextView).text = context.getString(StringResources.shopping_cart_gift_coupon)
        (titleText.value as TextView).text = wrapper.title
        (tagText.value as TextView).text = wrapper.tag
        (displayText.value as TextView).text = wrapper.displayText
        (ruleText.value as TextView).text = wrapper.ruleText
        updateExpireTime(wrapper.endTime)

        val alarmText = wrapper.alarmText
        // Every bind resets the alarm layout and the checkbox enabled state, because a recycled
        // holder would otherwise keep them; alarm text present means the coupon cannot be checked.
        if (alarmText.isNotEmpty()) {
            getUnusableAlarmLayout().visibility = View.VISIBLE
            (this.alarmText.value as TextView).text = alarmText
            getCheckBox().isEnabled = false
        } else {
            getUnusableAlarmLayout().visibility = View.GONE
            getCheckBox().isEnabled = true
        }
        (checkDetailText.value as TextView).setOnClickListener(GiftCouponCheckDetailClickListener(this, wrapper))
        getCheckBox().setOnClickListener(GiftCouponCheckboxClickListener(1, this, wrapper))
    }
}
