/*
 * Shows a section title row; bind sets the title text only for Title wrappers and leaves the view
 * unchanged for any other kind.
 */
package couponviewholder

import android.view.View
import android.widget.TextView
import app.resources.IdRes
import app.util.viewLazy
import coupondata.CouponWrapper
import coupondata.CouponWrapper.Title

internal class CouponTitleViewHolder(view: View) : CouponBaseViewHolder(view) {
    private val titleText: Lazy<View> =
        viewLazy(IdRes.title, itemView)

    override fun bind(wrapper: CouponWrapper) {
        if (wrapper !is Title) return
        (titleText.value as TextView).text = wrapper.title
    }
}
