package app.loyalty.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.brivanor.viewholder.GalleryOptionClickListener
import app.brivanor.viewholder.MultiActionClickListener
import app.resources.R
import app.util.PointFormatter
import java.math.BigDecimal

/** The cart's point footer, as its holders reach it: the redeem dialog, a point description, and the points the member chose. */
interface LoyaltyPointListener {
    fun showRedeemDialog(data: LoyaltyPointFooterData)

    fun showInfo(description: String)

    fun onCheckoutChanged(isChecked: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal)

    /** The info icons' click listeners show the description by this name. */
    fun showDescription(description: String) = showInfo(description)
}

/** A footer layout's holder: [bind] shows the points on it. */
interface LoyaltyPointHolder {
    fun bind(data: LoyaltyPointFooterData)
}

/** The footer for points shown without a choice: the points redeemed, or the points held when none can be used; its info icon shows the prompt. */
class SimpleLoyaltyPointHolder(val view: View, val listener: LoyaltyPointListener) : LoyaltyPointHolder {
    override fun bind(data: LoyaltyPointFooterData) {
        val context = view.context
        view.findViewById<TextView>(R.id.loyaltyPointText)!!.text = if (data.displayType == RedeemDisplayType.RedeemedPoints) {
            context.getString(R.string.shoppingcart_loyalty_point_footer_used_point, PointFormatter.format(data.usedPoints))
        } else {
            context.getString(R.string.shoppingcart_loyalty_point_footer_remaining_point, PointFormatter.format(data.totalPoints - data.usedPoints))
        }
        view.findViewById<View>(R.id.loyaltyPointInfoIcon)!!.setOnClickListener(GalleryOptionClickListener(1, this, data))
    }
}

/** The footer whose box uses all the usable points at once; its info icon shows the custom text and the prompt. */
class CheckBoxLoyaltyPointHolder(val view: View, val listener: LoyaltyPointListener) : LoyaltyPointHolder {
    override fun bind(data: LoyaltyPointFooterData) {
        val checkBox = view.findViewById<CheckBox>(R.id.loyaltyPointCheckBox)!!
        checkBox.text = view.context.getString(R.string.shoppingcart_loyalty_point_footer_usable_point, PointFormatter.format(data.editablePointsToBeUsed))
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = data.isUsing
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckoutChanged(isChecked, data.editablePointsToBeUsed, data.editableDiscountPrice)
        }
        view.findViewById<View>(R.id.loyaltyPointInfoIcon)!!.setOnClickListener(MultiActionClickListener(1, this, data))
    }
}

/** The footer whose box opens the redeem dialog, where the member types the points to use. */
class InputBoxLoyaltyPointHolder(val view: View, val listener: LoyaltyPointListener) : LoyaltyPointHolder {
    override fun bind(data: LoyaltyPointFooterData) {
        view.findViewById<TextView>(R.id.loyaltyPointText)!!.text = view.context.getString(
            R.string.shoppingcart_loyalty_point_footer_remaining_point,
            PointFormatter.format(data.totalPoints - data.usedPoints),
        )
        val inputBox = view.findViewById<TextView>(R.id.loyaltyPointInputBox)!!
        inputBox.text = if (data.isUsing) PointFormatter.format(data.usedPoints) else ""
        inputBox.setOnClickListener { listener.showRedeemDialog(data) }
        view.findViewById<View>(R.id.loyaltyPointInfoIcon)!!.setOnClickListener { listener.showInfo(data.promptDescription) }
    }
}
