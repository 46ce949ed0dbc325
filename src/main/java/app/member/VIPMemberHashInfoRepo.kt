/*
 * Reads the shop id on the caller's context, runs VipMemberHashInfoCall with it on Dispatchers.IO,
 * and returns the response body, which may be null, so callers must handle a missing result.
 */
package app.member

import app.api2.VipMemberHashInfoCall
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.login.GetVIPMemberHashInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VIPMemberHashInfoRepo {

    suspend fun getVIPMemberHashInfo(): GetVIPMemberHashInfoResponse? {
        val shopId = AppConfig2.getShopId()
        val response = withContext(Dispatchers.IO) {
            VipMemberHashInfoCall(shopId)
        }
        return response.body()
    }

}
