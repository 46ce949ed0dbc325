/*
 * Radio button for one order item, styled with a fixed style resource, sized to full width with a
 * 44dp height and tinted at creation.
 */
package app.ui.order

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.launch.StoredValueDeposit
import app.navigation.OrderItem
import app.view.util.DensityUtils
import res.ColorRes
import widget.RadioButtonTint

@SuppressLint("AppCompatCustomView")
class OrderRadioButton(context: Context) :
    RadioButton(context, null, 0, StoredValueDeposit.NewOrderRadioButtonStyle) {
    /**
     * The order item this button stands for; ClickDispatcher reads it when kind is 0.
     */
    var data: OrderItem? = null

    init {
        // The 44dp height is turned into pixels with the current display metrics, so it matches
        // the same physical size on each screen.
        layoutParams = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(44f, getMetrics()),
        )
        RadioButtonTint.setTint(context.getColor(ColorRes.cms_color_black_94), this@OrderRadioButton, -1)
    }

    private fun getMetrics(): DisplayMetrics = resources.displayMetrics

    /**
     * Sets only the visible label, and data stays unchanged.
     */
    fun setButtonText(data: String) {
        this.text = data
    }
}
