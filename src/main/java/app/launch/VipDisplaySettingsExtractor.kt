/*
 * Returns the response data when returnCode equals API0001's string form, and null otherwise. A
 * success response with no data also gives null.
 */
package app.launch

import app.api.ApiErrorCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings

class VipDisplaySettingsExtractor : (VIPMemberDisplaySettings) -> Any? {
    companion object {
        val instance: VipDisplaySettingsExtractor = VipDisplaySettingsExtractor()
    }

    override fun invoke(response: VIPMemberDisplaySettings): Any? {
        return if (ApiErrorCode.API0001.toString() == response.returnCode) response.data else null
    }
}
