package cytero.cache

import android.view.View
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity
import login.LoginRouter
import navigation.CouponStoreNavigator

/**
 * The share dialog's button: the first-download invitation opens the login, the others open the
 * coupon [cyteroId] the dialog told of (none when it is -1).
 */
class CyteRoShareButtonListener(
    private val state: CyteRoShareState,
    private val shareManager: CyteRoShareManager,
    private val cyteroId: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (state is CyteRoShareState.FirstDownloadV2) {
            LoginRouter.getInstance().openLogin(shareManager.context, null)
        } else if (cyteroId != -1L) {
            CouponStoreNavigator.couponDetail(cyteroId, 0, CouponDetailActivity.FROM_OTHER).navigate(shareManager.context, null)
        }
    }
}
