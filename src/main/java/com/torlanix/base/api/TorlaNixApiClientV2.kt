package com.torlanix.base.api

import app.api2.WebApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import com.torlanix.data.model.salepage.SalePageRealTimeData
import io.reactivex.Flowable
import retrofit2.HttpException
import kotlinx.coroutines.runBlocking

/** Rx entry to the web API: each call is made when the returned Flowable is subscribed to. */
object TorlaNixApiClientV2 {
    @JvmStatic
    fun getApiService(): ApiService = ApiService

    @JvmStatic
    fun getWebApiService(): WebApiService =
        WebApiService(TorlaNixApiClient.service(WebApiService.Api::class.java, AppConfig2.KEY_API_HOST))

    @JvmStatic
    fun getService(): WebApiService = getWebApiService()

    /** The shop's VIP member display settings, which the loyalty point screen loads first. */
    @JvmStatic
    fun getLoyaltyPointData(shopId: Int): Flowable<VIPMemberDisplaySettings> = getWebApiService().getVIPMemberDisplaySettings(shopId)

    val cdnService get() = CdnService

    /** Calls of the CDN host. */
    object CdnService {
        /** How checkout shows the shop's pay and shipping types. */
        fun getShopPayShippingTypeDisplaySettingList(shopId: Int, appVersion: String): Flowable<ShopPayShippingReturnCode> = Flowable.fromCallable {
            val response = runBlocking { WebApiClient.webCdnService.getShopPayShippingTypeDisplaySettingList(shopId, appVersion) }
            response.body() ?: throw HttpException(response)
        }
    }

    object ApiService {
        /** The cart's item count as text; the envelope's Data, or "" when it has none. */
        fun getShoppingCartItemCount(shopId: String): Flowable<String> = Flowable.fromCallable {
            val body = runBlocking { WebApiClient.webApiService.getShoppingCartItemCount(shopId) }.body()
            body?.get("Data")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        }

        /** A sale page's real-time price and stock. */
        fun getSalePageRealTimeData(salePageId: Int): Flowable<SalePageRealTimeData> = Flowable.fromCallable {
            val response = runBlocking { WebApiClient.webApiService.getSalePageRealTimeData(salePageId) }
            response.body() ?: throw HttpException(response)
        }

        /** Whether the member's PX Pay is upgraded to PX Pay Plus. */
        fun getPxPayPlusUpgradeStatus(shopId: Int) = cartapi.ShoppingCartApiClient.getService().getPxPayPlusUpgradeStatus(shopId)

        /** The member's loyalty point balance, in the envelope the point mappers read. */
        fun getLoyaltyPoints(shopId: Int, memberCardCode: String?): Flowable<TotalBalancePointReturnCode> =
            getWebApiService().getLoyaltyPoints(shopId, memberCardCode).map { TotalBalancePointReturnCode(it.returnCode, it.message, it.data) }
    }
}
