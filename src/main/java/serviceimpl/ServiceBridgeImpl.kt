package serviceimpl

import app.launch.AppContextHolder
import auth.AuthTokenStore
import com.torlanix.base.config.AppConfig2
import servicebridge.ServiceBridge

/** The app's [ServiceBridge.Service]: values from the app config and the token store. */
class ServiceBridgeImpl : ServiceBridge.Service {
    override fun shopId(): Int = AppConfig2.getShopId()
    override fun memberId(): String = AppConfig2.getMemberId()
    override fun authToken(): String? = AuthTokenStore.getInstance(AppContextHolder.context).getAuthToken()
}
