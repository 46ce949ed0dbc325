/*
 * Passes a coupon-take response through unchanged on API0001. Otherwise it throws
 * TakeCouponException with the response message, or an empty string when the message is null.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.module.coupon.service.TakeCouponException
import io.reactivex.functions.Function

private class TakeCouponResultChecker : Function<MemberCouponSetupReturnData, MemberCouponSetupReturnData> {
    override fun apply(takeCouponResponse: MemberCouponSetupReturnData) = takeCouponResponse.let {
        if (ApiErrorCode.API0001.toString() == it.returnCode) {
            return@let it
        } else {
            throw TakeCouponException(it.message ?: "")
        }
    }
}
