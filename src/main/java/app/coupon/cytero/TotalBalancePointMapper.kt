/*
 * Extracts the member's total balance point and yields BigDecimal.ZERO both when the call fails
 * and when a successful response lacks the value. A failure therefore looks like a zero balance.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import java.math.BigDecimal

internal object TotalBalancePointMapper : (TotalBalancePointReturnCode) -> BigDecimal {
    override fun invoke(it: TotalBalancePointReturnCode): BigDecimal {
        return if (ApiErrorCode.API0001.toString() == it.returnCode) {
            it.data?.totalBalancePoint ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
    }
}
