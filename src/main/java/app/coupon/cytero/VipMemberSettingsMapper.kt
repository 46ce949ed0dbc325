/*
 * Unwraps VIP member display settings on API0001 and throws ApiErrorException with the response
 * message otherwise.
 */
package app.coupon.cytero

import app.api.ApiErrorCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

internal object VipMemberSettingsMapper : (VIPMemberDisplaySettings) -> com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData? {
    override fun invoke(vipMemberDisplaySettings: VIPMemberDisplaySettings): com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData? {
        if (ApiErrorCode.API0001.toString() == vipMemberDisplaySettings.returnCode) {
            // The data may be null even on success, and it is then passed on as null.
            return vipMemberDisplaySettings.data
        } else {
            throw ApiErrorException(vipMemberDisplaySettings.message)
        }
    }
}
