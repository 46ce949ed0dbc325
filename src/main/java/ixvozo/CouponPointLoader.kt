/*
 * Loads the point balance and the point coupon list together and hands the merged result to a
 * PointsObserver for the controller. The controller and activity fields are lateinit and must be
 * set before loadPoints runs. loadPoints also casts activity to IxvoZoListActivity to show its
 * progress bar. The subscription is added to the controller's disposables, so the controller holds
 * it.
 */
package ixvozo

import android.view.View
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.module.coupon.service.PointDataCombiner
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.utils.ResponseTransformer
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import app.launch.RxCallHelper
import com.torlanix.module.coupon.service.CouponManager
import couponmodel.Coupon2

class CouponPointLoader {
    lateinit var controller: IxvoZoController
    lateinit var activity: IxvoZoView
    @JvmField var points: BigDecimal? = null

    fun handleItemClick(coupon: Coupon2, view: IxvoZoView) =
        view.showExchangeConfirmDialog(coupon, CouponManager.ExchangeCallback.All)

    fun loadPoints() {
        (activity as IxvoZoListActivity).progressBar.visibility = View.VISIBLE

        val callback = object : IxvoZoController.LoadCallback {}
        val couponManager = controller.couponManager
        val apiHelper = couponManager.apiHelper
        val service: WebApiService = TorlaNixApiClientV2.getWebApiService()
        val shopId = couponManager.shopId
        val loyaltyPoints = service.getLoyaltyPoints(shopId, null).compose(ResponseTransformer())
        val couponPoints = RxCallHelper.applySchedulers(TorlaNixApiClient.client.cyteRoService.getCyteRoPointList(shopId))
                .doOnError(apiHelper.errorConsumer)
        // 取不到資料時以空的點數與清單作為結果
        val single = Flowable.combineLatest(loyaltyPoints, couponPoints, PointDataCombiner(couponManager))
                .single(TotalPoint(TotalBalancePointData(), ArrayList()))
        // single emits the default only when the combined stream completes without items. If more
        // than one combined item arrives, it ends with an error instead.
        val disposable = single.subscribeWith(PointsObserver(controller, callback)) as Disposable
        controller.disposables.add(disposable)

    }
}
