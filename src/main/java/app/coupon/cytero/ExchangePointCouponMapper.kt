/*
 * Converts an exchange response into a result on success and raises ExchangeCouponException with
 * the server message otherwise.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.ExchangePointCouponReturnCode
import com.torlanix.module.coupon.service.ExchangeCouponException
import exchange.ExchangePointCouponResult

internal object ExchangePointCouponMapper :
    (ExchangePointCouponReturnCode) -> ExchangePointCouponResult {
    override fun invoke(it: ExchangePointCouponReturnCode): ExchangePointCouponResult {
        // Destructuring is positional, so it relies on the response's components being ordered
        // returnCode, data, message.
        val (returnCode, data, message) = it
        return if (ApiErrorCode.API0001.toString() == returnCode) {
            ExchangePointCouponResult(message, data)
        } else {
            throw ExchangeCouponException(message)
        }
    }
}
