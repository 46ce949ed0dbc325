package api

import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient

/** The web API's services by area, built for the web API host as it is set at each call. */
object ApiManager {
    @JvmStatic
    fun getShoppingCartApi(): ShoppingCartApi =
        ShoppingCartApi(TorlaNixApiClient.service(ShoppingCartApi.Api::class.java, AppConfig2.KEY_API_HOST))
}
