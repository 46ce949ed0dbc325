/*
 * Declares the CDN host's read calls as suspend functions. Each returns a Retrofit Response, so a
 * non-2xx status comes back as a response to check rather than as an exception. Retrofit leaves a
 * null query value out of the URL, so the nullable parameters here are optional.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.JsonObject
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.MemberCollectionIdResponse
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData
import com.torlanix.data.model.cytero.v2.CouponAvailabilityResponse
import com.torlanix.data.model.cytero.v2.CouponFilterSettingResponse
import com.torlanix.data.model.cytero.v2.CouponListResponse
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.shopintroduction.ShopInformation
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import com.torlanix.data.model.storestock.StoreStockDescriptionResponse
import com.torlanix.data.model.storestock.StoreStockListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit service of the CDN host (host.cdn), coroutine style. */
interface CdnServiceKt {
    @GET("webapi/GetCouponAvailability")
    suspend fun getCouponAvailability(@Query("shopId") shopId: Int, @Query("groupId") groupId: Long, @Query("queryType") queryType: String): Response<CouponAvailabilityResponse>

    /**
     * Both offset with limit and pageNo are sent; only queryType is dropped when null, and every
     * other value always goes.
     */
    @GET("webapi/GetCouponList")
    suspend fun getCouponList(@Query("shopId") shopId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("pageNo") pageNo: Int, @Query("queryType") queryType: String?, @Query("couponId") couponId: Long, @Query("queryChannel") queryChannel: String, @Query("vipMemberTypeId") vipMemberTypeId: Long, @Query("sort") sort: String): Response<CouponListResponse>

    /**
     * Filter settings for the shop's coupon list, read with the shop id only.
     */
    @GET("webapi/GetCouponFilterSettings")
    suspend fun getCouponFilterSettings(@Query("shopId") shopId: Int): Response<CouponFilterSettingResponse>

    @GET("webapi/GetMemberCollectionIds")
    suspend fun getMemberCollectionIds(@Query("shopId") shopId: Int, @Query("shopKey") shopKey: String): Response<MemberCollectionIdResponse>

    @GET("webapi/GetPromotionTabList")
    suspend fun getPromotionTabList(@Query("shopId") shopId: Int): Response<PromotionTabResponse>

    @GET("webapi/GetPromotionAdditionalInfo")
    suspend fun getPromotionAdditionalInfo(@Query("shopId") shopId: Int, @Query("id") id: Int, @Query("mode") mode: String): Response<PromotionAdditionalInfoResponse>

    /**
     * isMember is an Int flag here, not a Boolean, so it is sent as a number.
     */
    @GET("webapi/GetPromotionEngineDetail")
    suspend fun getPromotionEngineDetail(@Query("shopId") shopId: Int, @Query("promotionId") promotionId: Int, @Query("isMember") isMember: Int, @Query("domain") domain: String, @Query("vipTypeId") vipTypeId: Long): Response<PromotionEngineDetail>

    /**
     * startDate and endDate are each dropped from the query when null; the other values are always
     * sent.
     */
    @GET("webapi/GetPromotionEngineTelreMex")
    suspend fun getPromotionEngineTelreMex(@Query("index") index: Int, @Query("size") size: Int, @Query("brandId") brandId: Int, @Query("order") order: Int, @Query("promotionEngineId") promotionEngineId: Int, @Query("keyword") keyword: String, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Response<PromotionEngineTelreMex>

    /**
     * variationIdList goes as one string, so the caller joins the ids; storeCategoryId and
     * sourceCode are dropped when null.
     */
    @GET("webapi/GetShopPromotionDiscountList")
    suspend fun getShopPromotionDiscountList(@Query("partitionKey") partitionKey: Int, @Query("shopId") shopId: Int, @Query("salePageId") salePageId: String, @Query("isMember") isMember: Int, @Query("vipTypeId") vipTypeId: Int, @Query("domain") domain: String, @Query("variationIdList") variationIdList: String, @Query("storeCategoryId") storeCategoryId: Int?, @Query("mode") mode: String, @Query("sourceCode") sourceCode: String?): Response<PromotionDiscount>

    /**
     * domain is sent with shopId for the shop's pay and shipping display settings.
     */
    @GET("webapi/GetShopPayShippingTypeDisplaySettingList")
    suspend fun getShopPayShippingTypeDisplaySettingList(@Query("shopId") shopId: Int, @Query("domain") domain: String): Response<ShopPayShippingReturnCode>

    /**
     * isIncludeSku is sent as the text true or false; a null channel is left out.
     */
    @GET("webapi/GetSalePageV2Info")
    suspend fun getSalePageV2Info(@Query("salePageId") salePageId: Int, @Query("storeId") storeId: String, @Query("timeFrom") timeFrom: Int, @Query("source") source: String, @Query("isIncludeSku") isIncludeSku: Boolean, @Query("channel") channel: String?): Response<SalePageV2Info>

    /**
     * The only call here whose body is read as an ApiEnvelope, with return code, message and data
     * fields.
     */
    @GET("webapi/GetRegularSalePageSetting")
    suspend fun getRegularSalePageSetting(@Query("shopId") shopId: Int, @Query("saleCode") saleCode: String): Response<ApiEnvelope<com.torlanix.data.model.salepage.SalePageRegularOrder>>

    @GET("webapi/GetShopIntroduction")
    suspend fun getShopIntroduction(@Query("shopId") shopId: Int): Response<ShopInformation>

    /**
     * Takes an id parameter where the shop calls above take shopId; the response is a bare return
     * code.
     */
    @GET("webapi/GetNewCouponCenterSwitch")
    suspend fun getNewCouponCenterSwitch(@Query("id") id: Int): Response<ReturnCode>

    /**
     * Store stock for one SKU; this call and the area and city calls share StoreStockListResponse.
     */
    @GET("webapi/GetOverseaStoreStock")
    suspend fun getOverseaStoreStock(@Query("shopId") shopId: Int, @Query("skuId") skuId: Long): Response<StoreStockListResponse>

    /**
     * areaId narrows the stock list to one area.
     */
    @GET("webapi/GetStoreStockByArea")
    suspend fun getStoreStockByArea(@Query("shopId") shopId: Int, @Query("skuId") skuId: Long, @Query("areaId") areaId: Int): Response<StoreStockListResponse>

    /**
     * Same as the area call, but narrowed by cityId.
     */
    @GET("webapi/GetStoreStockByCity")
    suspend fun getStoreStockByCity(@Query("shopId") shopId: Int, @Query("skuId") skuId: Long, @Query("cityId") cityId: Int): Response<StoreStockListResponse>

    /**
     * The description that goes with the store stock lists above; only the shop id is needed.
     */
    @GET("webapi/GetStoreStockDescription")
    suspend fun getStoreStockDescription(@Query("shopId") shopId: Int): Response<StoreStockDescriptionResponse>

    @GET("webapi/GetVipMemberCustomLinkSettings")
    suspend fun getVipMemberCustomLinkSettings(@Query("shopId") shopId: Int): Response<VipMemberDisplayLinkData>
}
