/*
 * Fetches the line binding privacy policy HTML for appId with platform "Android". Returns the data
 * only when the return code equals API0001; otherwise, or when data is null, it returns an empty
 * string.
 */
package brivanor.linebind

import app.api.ApiErrorCode
import app.api2.WebApiClient
import app.api2.ApiResponseHandler

class LineBindingPrivacyRepo(val appId: Int) {
    suspend fun getLineBindingPrivacyPolicyHtml() : String {
        val response = WebApiClient.getWebApiService().getLineBindingPrivacyPolicy(appId, "Android")
        val result = ApiResponseHandler.handle(response)

        return if (result.returnCode == ApiErrorCode.API0001.toString()) {
            result.data ?: ""
        } else {
            ""
        }
    }
}
