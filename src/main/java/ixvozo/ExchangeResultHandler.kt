/*
 * Handles the outcome of one exchange of points for a coupon on the point-exchange list screen.
 * ExchangeSubscriber calls onExchanged or onFailed, and each of these hides the progress bar
 * first. On success, the result message is stored and a CouponExchangeResultDialog opens with this
 * object as its behavior. The dialog reads the message through getMessage and sends each of its
 * three navigation choices to the collected-coupon list.
 */
package ixvozo

import android.view.View
import alert.AlertDialogHelper
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.service.ExchangeCouponException
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import coupon.CouponListRouter
import coupon.dialog2.CouponExchangeResultDialog
import couponmodel.Coupon2
import exchange.ExchangePointCouponResult
import p4.CouponListPage
import ra.Coupon

/**
 * Shows the result of exchanging points for [model] on the point-exchange screen; [selection] is
 * the exchange channel that was sent.
 */
class ExchangeResultHandler(
    val presenter: CouponPointLoader,
    val model: Coupon2,
    val selection: String
) : CouponExchangeResultDialog.GiftCouponBehavior {
    /**
     * The cast runs on every read. It throws ClassCastException if the presenter's activity is not
     * an IxvoZoListActivity.
     */
    private val activity get() = presenter.activity as IxvoZoListActivity
    private var message: String? = null

    fun onExchanged(result: ExchangePointCouponResult) {
        activity.progressBar.visibility = View.GONE
        message = result.message
        // Uses the id returned by the exchange, or the exchanged coupon's own id when the result
        // has none.
        val coupon = Coupon(id = result.cyteRoSlaveId ?: model.id, type = model.typeDef)
        CouponExchangeResultDialog(activity, coupon, IxvoZoCallback(activity), this).showResultDialog()
    }

    fun onFailed(error: Throwable) {
        activity.progressBar.visibility = View.GONE
        // An ExchangeCouponException's message is shown in an alert. Any other error shows the
        // screen's load error.
        if (error is ExchangeCouponException) {
            AlertDialogHelper.showAlert(activity, error.message, null)
        } else {
            activity.showLoadError()
        }
    }

    /**
     * Opens the collected-coupon list with every coupon type.
     */
    private fun openCollected() =
        CouponListRouter(activity).route(CouponListPage.CollectedCouponList, CouponType.All).start(activity, null)

    override fun goToDetail() = openCollected()
    override fun goToMyList() = openCollected()
    override fun goToShoppingCart() = openCollected()
    override fun getMessage(): String = message.orEmpty()
}
