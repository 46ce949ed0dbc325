/*
 * One click listener shared by several screens: action picks the behaviour, and target is cast to
 * the type that action expects.
 */
package app.listitem

import android.view.View
import app.navigation.ViewMode
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.SummaryLayout
import com.torlanix.reward.locationwizard.LocationWizardRewardPointFragment
import com.torlanix.utils.DialogUtils
import com.torlanix.nineyirouter.Router
import restart.AppRestarter

class CheckoutClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 switches a radio banner to list mode, 1 restarts the app from the coupon
        // fragment's context, 2 passes the click to SummaryLayout, and any other value opens the
        // reward point tab; a target of the wrong type throws ClassCastException.
        when (action) {
            0 -> {
                (target as RadioBannerV2).setCheckedMode(ViewMode.List)
            }
            1 -> {
                (target as CouponProductFragment).let {
                    AppRestarter.restart(it.context)
                }
            }
            2 -> {
                SummaryLayout.onSummaryClick(target as SummaryLayout, v)
            }
            else -> {
                (target as LocationWizardRewardPointFragment).let {
                    // Dialogs are closed first, then the route is built with the fragment's shopId
                    // and navigated from that same activity.
                    DialogUtils.closeDialogs(it.activity)
                    Router.build(
                        "com.torlanix.base.router.args.RewardPointTabFragment", RewardPointTabFragmentArgs(it.shopId, 0).toBundle(), 4
                    ).navigate(it.activity, null)
                }
            }
        }
    }
}
