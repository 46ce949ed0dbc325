/*
 * Maps a generic return code to a completed Completable on API0001 and otherwise throws
 * ExchangeCouponException carrying its Message.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.coupon.service.ExchangeCouponException
import io.reactivex.Completable

internal object ExchangeResultChecker : (ReturnCode) -> Completable {
    override fun invoke(it: ReturnCode): Completable {
        if (ApiErrorCode.API0001.toString() == it.ReturnCode) {
            return Completable.complete()
        } else {
            // The failure is thrown from invoke itself, not wrapped in Completable.error.
            throw ExchangeCouponException(it.Message)
        }
    }
}
