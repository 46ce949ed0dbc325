/*
 * Unwraps the refund exchange-point toggle from its response on API0001 and throws
 * ApiErrorException with the error message otherwise.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.newo2o.RefundCyteRoExPointToggleResponse
import com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

internal object RefundExchangePointEnabledMapper :
    (RefundCyteRoExPointToggleResponse) -> RefundCyteRoExchangePointEnabled {
    override fun invoke(it: RefundCyteRoExPointToggleResponse): RefundCyteRoExchangePointEnabled {
        // Destructuring is positional, so the response's components must be ordered returnCode,
        // errorMessage, data.
        val (returnCode, errorMessage, data) = it
        if (ApiErrorCode.API0001.toString() == returnCode) {
            return data
        } else {
            throw ApiErrorException(errorMessage)
        }
    }
}
