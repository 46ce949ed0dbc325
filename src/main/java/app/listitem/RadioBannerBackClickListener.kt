/*
 * Click listener for a KeyEvent.Callback target: action 0 sets a radio banner to large mode, and
 * any other action sends a back press through the coupon product activity's dispatcher.
 */
package app.listitem

import android.view.KeyEvent
import android.view.View
import app.navigation.ViewMode
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.module.coupon.ui.product.CouponProductActivity

class RadioBannerBackClickListener(val target: KeyEvent.Callback, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as RadioBannerV2).setCheckedMode(ViewMode.Large)
            }
            else -> {
                (target as CouponProductActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
