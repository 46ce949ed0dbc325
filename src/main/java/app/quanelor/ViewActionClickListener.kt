/*
 * View click handler: action 0 runs the expired code popup's confirm listener if one is set, and
 * any other code opens the clicked view's text through LinkHandler with the coupon fragment's
 * context.
 */
package app.quanelor

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.click.CouponDetailFragment
import app.util.LinkHandler
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeExpiredPopup

class ViewActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val t = target
        when (action) {
            0 -> {
                val popup = t as VerifyCodeExpiredPopup
                popup.confirmListener?.invoke()
            }
            else -> {
                val p = t as CouponDetailFragment
                // The clicked view must be an AppCompatTextView; any other view throws on the
                // cast.
                val text = (v as AppCompatTextView).text
                LinkHandler(text).handle(p.context)
            }
        }
    }
}
