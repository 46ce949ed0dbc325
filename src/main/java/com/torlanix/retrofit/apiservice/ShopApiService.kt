package com.torlanix.retrofit.apiservice

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.PhantomMember
import com.torlanix.data.model.brivanor.RegistrationSettingToggle
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.promotion.FreeGiftSalePage
import com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Shop and member calls of the web API host that the cart makes, as Flowables. */
class ShopApiService {
    /** Built for the web API host as it is set at each call. */
    private val api: Api get() = TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST)


    interface Api {
        @GET("webapi/GetIsGiftSalePage")
        fun getIsGiftSalePage(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int): Call<FreeGiftSalePage>

        @POST("webapi/ShoppingCartV4/SendToCart")
        fun getSendToCart(@Query("shopId") shopId: Int, @Query("code") sendToCartRequestData: String): Call<SendToCartReturnCode>

        @GET("webapi/GetIsPhantomMember")
        fun getIsPhantomMember(@Query("shopId") shopId: Int): Call<PhantomMember>

        @GET("webapi/GetRegistrationSettingToggle")
        fun getRegistrationSettingToggle(@Query("shopId") shopId: Int): Call<RegistrationSettingToggle>

        @GET("webapi/GetTraceSalePageInsertItem")
        fun getTraceSalePageInsertItem(@Query("salePageId") salePageId: String, @Query("shopId") shopId: String): Call<ResponseBody>

        @GET("webapi/ShoppingCartV4/DaldeNex")
        fun daldeNex(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Long, @Query("saleProductSKUId") saleProductSKUId: Long,
                     @Query("salePageGroupSeq") salePageGroupSeq: Long, @Query("pointsPayType") pointsPayType: String,
                     @Query("pointsPayId") pointsPayId: Int): Call<TelreMex>

        @GET("webapi/GetVIPMemberItemForRegistrationSetting")
        fun getVIPMemberItemForRegistrationSetting(@Query("shopId") shopId: Int): Call<VIPMemberRegistrationSetting>

        @GET("webapi/GetLayoutTemplateData")
        fun getLayoutTemplateData(@Query("shopId") shopId: Int, @Query("code") code: String): Call<ArrayList<LayoutTemplateData>>
    }

    fun getSendToCart(sendToCartRequestData: String): Flowable<SendToCartReturnCode> =
        api.getSendToCart(AppConfig2.getShopId(), sendToCartRequestData).toFlowable()

    /** The gift sale page [salePageId], whose short description tells what a gift coupon gives. */
    fun getIsGiftSalePage(salePageId: Int): Flowable<FreeGiftSalePage> = api.getIsGiftSalePage(AppConfig2.getShopId(), salePageId).toFlowable()

    /** Adds sale page [salePageId] to the member's trace list; emits the shop's answer. */
    fun getTraceSalePageInsertItem(salePageId: String, shopId: String): Flowable<String> =
        api.getTraceSalePageInsertItem(salePageId, shopId).toFlowable().map { it.string() }

    /** The cart's check of one sale page line (its SKU, group and points-pay pair): emits the line as the shop has it now. */
    fun daldeNex(shopId: Int, salePageId: Long, saleProductSKUId: Long, salePageGroupSeq: Long, pointsPayType: String, pointsPayId: Int): Flowable<TelreMex> =
        api.daldeNex(shopId, salePageId, saleProductSKUId, salePageGroupSeq, pointsPayType, pointsPayId).toFlowable()

    fun getIsPhantomMember(): Flowable<PhantomMember> = api.getIsPhantomMember(AppConfig2.getShopId()).toFlowable()

    fun getRegistrationSettingToggle(shopId: Int): Flowable<RegistrationSettingToggle> =
        api.getRegistrationSettingToggle(shopId).toFlowable()

    /** The layout template entries of the page part [code] (the login page's ad is MobileHome_SpLoginAdMobile__). */
    fun getLayoutTemplateData(shopId: Int, code: String): Flowable<ArrayList<LayoutTemplateData>> =
        api.getLayoutTemplateData(shopId, code).toFlowable()

    fun getVIPMemberItemForRegistrationSetting(shopId: Int): Flowable<VIPMemberRegistrationSetting> =
        api.getVIPMemberItemForRegistrationSetting(shopId).toFlowable()
}
