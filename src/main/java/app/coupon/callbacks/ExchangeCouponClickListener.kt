/*
 * Starts an offline point-coupon exchange when a dialog's button is clicked. The call takes the
 * shop id from app config, the user key and error handler from the fragment's repository, and the
 * coupon, option, location and code given at construction. Its result goes to
 * ExchangeCouponSubscriber, which hides the loading state this click shows.
 */
package app.coupon.callbacks

import android.content.DialogInterface
import app.launch.RxCallHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable

class ExchangeCouponClickListener(
    val fragment: CouponSelectStoreWebViewFragment,
    val couponId: Long,
    val optionId: Int,
    val locationCode: String,
    val couponCode: String?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // couponCode must be non-null when the click happens, because a null value throws here
        // before loading is shown.
        val code = couponCode!!
        fragment.showLoading()
        val mshopId = AppConfig2.AppConfigInstance.getShopId()
        val exchangeType = CouponManager.ExchangeCallback.Offline.toString()
        val repository = fragment.cyteRoRepository
        val userKey = repository.userKey
        val disposable = RxCallHelper.applySchedulers(
            TorlaNixApiClient.instance.cyteRoService.exchangePointCoupon(
                mshopId, couponId, userKey, optionId, locationCode, code, exchangeType
            )
        ).doOnError(repository.errorHandler).subscribeWith(ExchangeCouponSubscriber(fragment)) as Disposable
        fragment.disposables.add(disposable)
    }
}
