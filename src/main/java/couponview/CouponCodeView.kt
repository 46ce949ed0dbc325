package couponview

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** Shows a collected coupon's code, selectable so it can be copied. */
class CouponCodeView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextIsSelectable(true)
    }

    fun setCode(code: String) {
        text = code
    }
}
