/*
 * Sends one request that binds a lineUid to a shop member, passing the member, shop, access token,
 * email and type with fixed client labels. It then emits the handled reply to the collector it is
 * given.
 */
package brivanor

import app.api2.WebApiClient
import app.response.ApiResponseHandler
import com.torlanix.data.model.apiresponse.ReturnCode
import kotlinx.coroutines.flow.FlowCollector

class BindLineMemberFlow(
    private val shopId: Int,
    private val memberId: String,
    private val lineUid: String,
    private val accessToken: String,
    private val email: String,
    private val type: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Each invoke sends a new request. memberId is passed before shopId here, which is the
        // reverse of the constructor order.
        val response = WebApiClient.getWebApiService().bindLineMember(
            memberId,
            shopId,
            lineUid,
            "AndroidApp",
            "Mobile",
            accessToken,
            email,
            type
        )

        // The server's answer (ReturnCode) is emitted, so that a refused binding can be told.
        collector.emit(ApiResponseHandler.handle<ReturnCode>(response))
    }
}
