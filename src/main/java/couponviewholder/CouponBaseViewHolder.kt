/*
 * Base holder for coupon list rows; bind does nothing unless a subclass overrides it.
 */
package couponviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coupondata.CouponWrapper

open class CouponBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(wrapper: CouponWrapper) {
    }
}
