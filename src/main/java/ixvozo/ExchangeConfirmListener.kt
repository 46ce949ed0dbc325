/*
 * Runs when the user confirms a point coupon exchange in the dialog and shows the progress bar. It
 * sends the exchange request with the coupon id, the callback's string form and optional store
 * details. The response is mapped and passed to an ExchangeSubscriber that reports through
 * ExchangeResultHandler. The subscription is stored in the controller's disposables.
 */
package ixvozo

import android.content.DialogInterface
import android.view.View
import app.launch.RxCallHelper
import app.launch.ResponseMapper
import app.coupon.cytero.ExchangePointCouponMapper
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.module.coupon.service.CouponManager as PointExchange
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable
import couponmodel.Coupon2

/**
 * 確認兌換點數優惠券
 */
class ExchangeConfirmListener(val activity: IxvoZoListActivity,
                              val model: Coupon2,
                              val couponSelection: PointExchange.ExchangeCallback) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = activity.presenter
        (presenter.activity as IxvoZoListActivity).progressBar.visibility = View.VISIBLE
        // The same selection string is sent with the request and given to the result handler.
        val selection = couponSelection.toString()
        val location: LocationListDataList? = model.selectedLocation
        val outerLocationCode: String?
        val name: String?
        var quantity: Int?
        // 有選擇門市時才帶入門市與數量
        if (location != null) {
            outerLocationCode = location.outerLocationCode
            name = location.name
            quantity = model.quantity
            // Example: a selected store with quantity 0 or -1 sends a null quantity, just as no
            // store does, while quantity 3 is sent as 3.
            if (quantity == null || quantity <= 0) {
                quantity = null
            }
        } else {
            quantity = null
            outerLocationCode = null
            name = null
        }
        val resultHandler = ExchangeResultHandler(presenter, model, selection)
        val controller = presenter.controller
        val couponManager = controller.couponManager
        val apiHelper = couponManager.apiHelper
        val flowable = RxCallHelper.applySchedulers(
                TorlaNixApiClient.client.cyteRoService.exchangePointCoupon(couponManager.shopId, model.id,
                        apiHelper.guid, quantity, outerLocationCode, name, selection))
                .doOnError(apiHelper.errorConsumer)
                .map(ResponseMapper(ExchangePointCouponMapper, 1))
        val disposable = flowable.subscribeWith(ExchangeSubscriber(resultHandler)) as Disposable
        controller.disposables.add(disposable)
    }

}
