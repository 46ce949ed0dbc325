/*
 * Takes the one-time TotalPoint load for the point-exchange screen and writes it onto the
 * controller's activity. The LoadCallback is called after the screen is updated, whether the load
 * succeeded or failed.
 */
package ixvozo

import android.view.View
import app.util.PointFormatter
import io.reactivex.observers.DisposableSingleObserver
import java.math.BigDecimal

/** Shows a loaded point balance and coupon list on the point-exchange screen, or the load error. */
class PointsObserver(
    private val controller: IxvoZoController,
    private val callback: IxvoZoController.LoadCallback
) : DisposableSingleObserver<TotalPoint>() {

    override fun onSuccess(totalPoint: TotalPoint) {
        val activity = controller.activity
        val balance = totalPoint.balance
        // A missing total counts as zero, so both the presenter and the formatter always get a
        // number.
        val points = balance.totalBalancePoint ?: BigDecimal.ZERO
        activity.progressBar.visibility = View.GONE
        activity.presenter.points = points
        activity.totalPointView.text = PointFormatter.format(points)
        // Passes the first loyalty point entry's balance as the earliest-expiring amount. An empty
        // list passes zero.
        activity.setEarliestExpirationPoint(
            balance.loyaltyPointList.firstOrNull()?.balancePoint ?: BigDecimal.ZERO
        )
        activity.setEarliestExpireDate(balance.earliestExpireDate)
        // With no coupons, only the empty state shows. Otherwise the empty layout is hidden and
        // the list is shown before the adapter receives the coupons.
        if (totalPoint.coupons.isEmpty()) {
            activity.showEmptyState()
        } else {
            activity.emptyLayout.visibility = View.GONE
            activity.recyclerView.visibility = View.VISIBLE
            activity.adapter.setItems(totalPoint.coupons)
        }
        callback.onLoaded(totalPoint)
    }

    override fun onError(e: Throwable) {
        controller.activity.progressBar.visibility = View.GONE
        controller.activity.showLoadError()
        callback.onFailed(e)
    }
}
