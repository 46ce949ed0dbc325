/*
 * Handles the exchange response. On the success return code it marks the fragment's coupon as
 * collected and no longer exchangeable, then opens the result dialog with the gift actions. Any
 * other response, including null, shows an alert with the response message. Loading is hidden
 * after every outcome, including an error, which is only logged.
 */
package app.coupon.callbacks

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.ExchangePointCouponReturnCode
import coupon.dialog2.CouponExchangeResultDialog
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment
import alert.AlertDialogHelper
import rx.BaseSubscriber
import logging.ErrorLogger

class ExchangeCouponSubscriber(
    val f: CouponSelectStoreWebViewFragment,
) : BaseSubscriber<ExchangePointCouponReturnCode?>() {

    override fun onError(e: Throwable) {
        ErrorLogger.log(e)
        f.hideLoading()
    }

    override fun onNext(t: ExchangePointCouponReturnCode?) {

        if (t?.returnCode == ApiErrorCode.API0001.toString()) { //exchange success
            // The slave id is stored on the coupon before the dialog is built, because the detail
            // action reads it from the coupon.
            f.coupon.slaveId = t!!.cyteRoSlaveId
            f.coupon.hasCollected = true  //加到手上優惠券
            f.coupon.isExchangeable = false
            val coupon = f.coupon
            val callback = CouponActionCallback(coupon, f, t.message)
            CouponExchangeResultDialog(f.requireContext(), coupon, NoOpCouponListener(), callback).showResultDialog()
        } else {
            AlertDialogHelper.show(f.context, t?.message, null)
        }
        f.hideLoading()
    }
}
