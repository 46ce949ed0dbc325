/*
 * Declares the coroutine endpoints of the web API host for shop, location, member card, coupon,
 * invite, referee and content lookups. Each method is a suspend function returning a Retrofit
 * Response, so HTTP error statuses arrive as values to inspect, while network failures are thrown.
 * Many calls return a bare JsonObject or an untyped body, which leaves parsing to the caller. A
 * few paths are declared more than once: GetMemberInfo with and without brandId, and
 * SetDefaultMemberCard with two different request bodies.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.JsonObject
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody
import com.torlanix.data.model.brivanor.GetCarrierCodeRoot
import com.torlanix.data.model.brivanor.InsertOrUpdateCarrierCodeRoot
import com.torlanix.data.model.brivanor.LineBindingPrivacyPolicy
import com.torlanix.data.model.brivanor.MemberBindCardData
import com.torlanix.data.model.brivanor.MemberBindCardRequestBody
import com.torlanix.data.model.brivanor.MemberCardUnbindData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.MemberCardsDetailData
import com.torlanix.data.model.brivanor.MemberDefaultCardSettingData
import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.data.model.brivanor.StoreCreditAccountResponse
import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.data.model.brivanor.VipShopInfo
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.cytero.DispatchCodeResponse
import com.torlanix.data.model.cytero.v2.MemberCouponListResponse
import coupon.history.data.CouponHistoryListResponse
import com.torlanix.data.model.brivanor.MemberPhotoUploadResult
import com.torlanix.data.model.cytero.v2.CouponAvailableLocationResponse
import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.login.GetVIPMemberHashInfoResponse
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.data.model.newo2o.LocationListByCityRoot
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.referee.LocationRefereeSetting
import com.torlanix.data.model.reward.MemberRewardPointRoot
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SellingQty
import com.torlanix.data.model.salepage.SkuPostRawData
import com.torlanix.data.model.scan.poya.ScanResultData
import com.torlanix.data.model.scan.standard.StandardScanResultResponse
import com.torlanix.data.model.shopintroduction.ShopInformation
import com.torlanix.data.model.shoppingcart.v3.ShoppingCartPreviewData
import appinfo.AppInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the web API host (host.api), coroutine style. */
interface WebApiServiceKt {
    /**
     * The response is returned whatever its status, so body() is null whenever isSuccessful is
     * false.
     */
    @GET("webapi/GetVipShopInfo")
    suspend fun getVipShopInfo(@Query("shopId") shopId: Int): Response<VipShopInfo>

    /**
     * Both shopId and groupId are required; the answer is a promotion-engine return code rather
     * than a plain Boolean.
     */
    @GET("webapi/IsMatchedUserScopes")
    suspend fun isMatchedUserScopes(@Query("shopId") shopId: Int, @Query("groupId") groupId: Int): Response<PromotionEngineIsMatchedUserScopesReturnCode>

    /**
     * couponId is a Long while shopId is an Int, matching the coupon ids used by
     * getMemberCouponList.
     */
    @GET("webapi/GetAvailableLocationsByCyteRoId")
    suspend fun getAvailableLocationsByCyteRoId(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long): Response<CouponAvailableLocationResponse>

    /**
     * Two variants reach separate paths: this one sends a type, and the next sends a post value
     * instead; both parse into MemberPresentValidation.
     */
    @GET("webapi/GetMemberPresentValidation")
    suspend fun getMemberPresentValidation(@Query("shopId") shopId: Int, @Query("type") type: String): Response<MemberPresentValidation>

    @GET("webapi/GetMemberPresentValidation2")
    suspend fun getMemberPresentValidation2(@Query("shopId") shopId: Int, @Query("post") post: String): Response<MemberPresentValidation>

    /**
     * latitude and longitude are nullable; when either is null Retrofit leaves that key out, so a
     * request without a known position simply lacks those keys.
     */
    @GET("webapi/GetLocationList")
    suspend fun getLocationList(@Query("shopId") shopId: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Response<LocationListRoot>

    /**
     * isSearch and queryChannel are sent as Int values rather than Booleans.
     */
    @GET("webapi/GetLocationListByCity")
    suspend fun getLocationListByCity(@Query("cityId") cityId: Int, @Query("queryChannel") queryChannel: Int, @Query("shopId") shopId: Int, @Query("isSearch") isSearch: Int): Response<LocationListByCityRoot>

    /**
     * Unlike the by-city call, this one sends no shopId; cityId and areaId together select the
     * area.
     */
    @GET("webapi/GetLocationListByArea")
    suspend fun getLocationListByArea(@Query("cityId") cityId: Int, @Query("areaId") areaId: Int, @Query("queryChannel") queryChannel: Int, @Query("isSearch") isSearch: Int): Response<LocationListByCityRoot>

    /**
     * Shares the LocationListByCityRoot result with the two calls above; the include flag is an
     * Int.
     */
    @GET("webapi/GetOverseaLocationList")
    suspend fun getOverseaLocationList(@Query("shopId") shopId: Int, @Query("queryChannel") queryChannel: Int, @Query("isDefaultStoreIncludeInList") isDefaultStoreIncludeInList: Int): Response<LocationListByCityRoot>

    @GET("webapi/GetCityAreaList")
    suspend fun getCityAreaList(@Query("shopId") shopId: Int): Response<CityAreaListRoot>

    /**
     * Looks up one store by its shopDetailId, the only parameter.
     */
    @GET("webapi/GetLocationDetail")
    suspend fun getLocationDetail(@Query("shopDetailId") shopDetailId: Int): Response<com.torlanix.data.model.newo2o.LocationDetailResponse>

    @GET("webapi/GetStoreCreditAccount")
    suspend fun getStoreCreditAccount(@Query("shopId") shopId: Int, @Query("domain") domain: String): Response<StoreCreditAccountResponse>

    @GET("webapi/GetShoppingCartPreview")
    suspend fun getShoppingCartPreview(@Query("shopId") shopId: Int): Response<ShoppingCartPreviewData>

    @GET("webapi/GetCountryProfileList")
    suspend fun getCountryProfileList(@Query("shopId") shopId: Int): Response<GetCountryProfileListResponse>

    /**
     * type and code are both strings and are sent unchanged, so the scanned code must be passed as
     * read.
     */
    @GET("webapi/GetStandardScanResult")
    suspend fun getStandardScanResult(@Query("shopId") shopId: Int, @Query("type") type: String, @Query("code") code: String): Response<StandardScanResultResponse>

    /**
     * Both this call and the next wrap their payload in ApiEnvelope, so the useful data sits one
     * level down.
     */
    @GET("webapi/GetTelriNexStatus")
    suspend fun getTelriNexStatus(@Query("shopId") shopId: Int): Response<ApiEnvelope<app.telrinex.ui.TelriNexStatusWrapper>>

    @GET("webapi/GetPoyaScanResult")
    suspend fun getPoyaScanResult(@Query("shopId") shopId: Int, @Query("barcode") barcode: String): Response<ApiEnvelope<ScanResultData>>

    /**
     * The body type is Any, so the converter decides the runtime shape and the caller must inspect
     * or cast it; ids is a single string, and the two Boolean flags are sent as true or false.
     */
    @GET("webapi/GetTelreMexById")
    suspend fun getTelreMexById(@Query("shopId") shopId: Int, @Query("ids") ids: String, @Query("isLite") isLite: Boolean, @Query("isAdditional") isAdditional: Boolean): Response<Any>

    /**
     * This copy asks the converter for a String body, while ShopApiService reads the same endpoint
     * as a raw ResponseBody; shopId is a String here.
     */
    @GET("webapi/GetTraceSalePageInsertItem")
    suspend fun getTraceSalePageInsertItem(@Query("salePageId") salePageId: String, @Query("shopId") shopId: String): Response<String>

    /**
     * The delete call takes Int ids, whereas the insert call above takes Strings for the same two
     * values.
     */
    @POST("webapi/DeleteTraceItem")
    suspend fun deleteTraceItem(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int): Response<ReturnCode>

    /**
     * RegisterVIPMember and InsertOrUpdateVIPMember below take the same VipMemberPostData body and
     * return ReturnCode; only the path differs.
     */
    @POST("webapi/RegisterVIPMember")
    suspend fun registerVIPMember(@Body post: VipMemberPostData): Response<ReturnCode>

    @POST("webapi/InsertOrUpdateVIPMember")
    suspend fun insertOrUpdateVIPMember(@Body post: VipMemberPostData): Response<ReturnCode>

    /**
     * withProfile is always sent, while shopToken and the three Boolean? flags are dropped from
     * the URL when null, so the server sees only the checks a caller sets.
     */
    @POST("webapi/UpdateVIPMemberForRegistrationSetting")
    suspend fun updateVIPMemberForRegistrationSetting(@Body post: VipMemberPostData, @Query("shopId") shopId: Int, @Query("shopToken") shopToken: String?, @Query("withProfile") withProfile: Boolean, @Query("showErrorDialog") showErrorDialog: Boolean?, @Query("checkLineProfile") checkLineProfile: Boolean?, @Query("checkFbProfile") checkFbProfile: Boolean?): Response<ReturnCode>

    /**
     * Paging is by pageNumber and itemPerPage; shopId and refCode are Longs here, unlike most shop
     * ids in this interface.
     */
    @GET("webapi/GetInviteHistory")
    suspend fun getInviteHistory(@Query("query") query: String, @Query("pageNumber") pageNumber: Int, @Query("itemPerPage") itemPerPage: Int, @Query("refCode") refCode: Long, @Query("shopId") shopId: Long): Response<InviteHistoryResponse>

    @GET("webapi/GetInvitePromoCode")
    suspend fun getInvitePromoCode(@Query("shopId") shopId: Long, @Query("refCode") refCode: Long): Response<InvitePromoCodeResponse>

    @GET("webapi/GetInvitePromoCodeDetail")
    suspend fun getInvitePromoCodeDetail(@Query("shopId") shopId: Long, @Query("refCode") refCode: Long): Response<InvitePromoCodeDetailResponse>

    /**
     * guid, channel and app are nullable and omitted when null; shopId and promoCode are always
     * sent.
     */
    @POST("webapi/DispatchPromoCode")
    suspend fun dispatchPromoCode(@Query("shopId") shopId: Int, @Query("promoCode") promoCode: String, @Query("guid") guid: String?, @Query("channel") channel: String?, @Query("app") app: String?): Response<DispatchCodeResponse>

    /**
     * The album, article and video list calls share page and pageSize paging and return a raw
     * JsonObject; their detail calls take only the item id.
     */
    @GET("webapi/GetAlbumList")
    suspend fun getAlbumList(@Query("shopId") shopId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<JsonObject>

    @GET("webapi/GetArticleList")
    suspend fun getArticleList(@Query("shopId") shopId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<JsonObject>

    @GET("webapi/GetArticleDetail")
    suspend fun getArticleDetail(@Query("articleId") articleId: Int): Response<JsonObject>

    @GET("webapi/GetVideoList")
    suspend fun getVideoList(@Query("shopId") shopId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<JsonObject>

    @GET("webapi/GetVideoDetail")
    suspend fun getVideoDetail(@Query("videoId") videoId: Int): Response<JsonObject>

    @GET("webapi/GetAlbumDetail")
    suspend fun getAlbumDetail(@Query("albumId") albumId: Int): Response<JsonObject>

    @GET("webapi/GetAppRefereeProfile")
    suspend fun getAppRefereeProfile(@Query("memberId") memberId: Int): Response<LocationRefereeSetting>

    /**
     * refereeTypeId is a Boolean and goes out as true or false; refereeId is a string.
     */
    @GET("webapi/GetIsHasReferee")
    suspend fun getIsHasReferee(@Query("memberId") memberId: Int, @Query("refereeId") refereeId: String, @Query("refereeTypeId") refereeTypeId: Boolean): Response<IsHasRefereeInfo>

    @GET("webapi/GetCarrierCode")
    suspend fun getCarrierCode(@Query("carrierId") carrierId: Int): Response<GetCarrierCodeRoot>

    /**
     * Writes the carrier code through a POST whose data are all query parameters, with no body.
     */
    @POST("webapi/InsertOrUpdateCarrierCode")
    suspend fun insertOrUpdateCarrierCode(@Query("brandId") brandId: Int, @Query("carrierCode") carrierCode: String): Response<InsertOrUpdateCarrierCodeRoot>

    /**
     * GetMemberInfo is declared twice: this overload sends no query at all, and the next adds
     * brandId; Kotlin picks between them by the argument list.
     */
    @GET("webapi/GetMemberInfo")
    suspend fun getMemberInfo(): Response<MemberInfoData>

    @GET("webapi/GetMemberInfo")
    suspend fun getMemberInfo(@Query("brandId") brandId: Int): Response<MemberInfoData>

    @GET("webapi/GetCmsMemberCardMemberInfo")
    suspend fun getCmsMemberCardMemberInfo(@Query("cardId") cardId: Int): Response<MemberInfoData>

    /**
     * Shares the MemberInfoData result with the three calls above; its two Boolean flags go out as
     * true or false.
     */
    @GET("webapi/GetComplexMemberInfo")
    suspend fun getComplexMemberInfo(@Query("tableId") tableId: Int, @Query("containCms") containCms: Boolean, @Query("containCmsExtraFields") containCmsExtraFields: Boolean): Response<MemberInfoData>

    /**
     * Sends its lookup data as a JSON body and gets back the same MemberCardsDetailData type as
     * getMemberCardsDetail.
     */
    @POST("webapi/GetForgottenMembershipCards")
    suspend fun getForgottenMembershipCards(@Body body: ForgottenMembershipCardsRequestBody): Response<MemberCardsDetailData>

    @GET("webapi/GetIsMemberCardForgottenEnable")
    suspend fun getIsMemberCardForgottenEnable(@Query("loginAccountId") loginAccountId: Int): Response<ReturnCode>

    /**
     * The voice and plain SMS variants differ only by path; both take the member id and return
     * ReturnCode.
     */
    @POST("webapi/SendForgottenMembershipCardSMSByVoice")
    suspend fun sendForgottenMembershipCardSMSByVoice(@Query("memberId") memberId: Int): Response<ReturnCode>

    @GET("webapi/GetMemberCardPrivacyPolicy")
    suspend fun getMemberCardPrivacyPolicy(@Query("shopId") shopId: Int): Response<ReturnCode>

    @POST("webapi/SendForgottenMembershipCardSMS")
    suspend fun sendForgottenMembershipCardSMS(@Query("memberId") memberId: Int): Response<ReturnCode>

    @GET("webapi/GetMembershipCardOperationSettings")
    suspend fun getMembershipCardOperationSettings(@Query("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MembershipCardOperationSettings>

    /**
     * Uses a fully qualified request body type instead of an import; the result type is shared
     * with getForgottenMembershipCards.
     */
    @POST("webapi/GetMemberCardsDetail")
    suspend fun getMemberCardsDetail(@Body body: com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody): Response<MemberCardsDetailData>

    @GET("webapi/GetMemberCardMeta")
    suspend fun getMemberCardMeta(): Response<MembershipCardMeta>

    @GET("webapi/GetMemberRewardPoint")
    suspend fun getMemberRewardPoint(@Query("memberId") memberId: Int): Response<MemberRewardPointRoot>

    @GET("webapi/GetStampPointInfo")
    suspend fun getStampPointInfo(@Query("mcmsId") mcmsId: Int): Response<StampPointInfo>

    /**
     * SetDefaultMemberCard is overloaded: the body type decides both which overload Kotlin picks
     * and which response type the converter parses, while the path stays the same.
     */
    @POST("webapi/SetDefaultMemberCard")
    suspend fun setDefaultMemberCard(@Body body: MemberBindCardRequestBody): Response<MemberBindCardData>

    @POST("webapi/SetDefaultMemberCard")
    suspend fun setDefaultMemberCard(@Body body: MemberDefaultCardSettingRequestBody): Response<MemberDefaultCardSettingData>

    @POST("webapi/UnbindMemberCard")
    suspend fun unbindMemberCard(@Body body: MemberCardUnbindRequestBody): Response<MemberCardUnbindData>

    /**
     * Point transfer data travel only in the body; nothing goes in the query string.
     */
    @POST("webapi/TransferPoint")
    suspend fun transferPoint(@Body body: TransferPointRequestBody): Response<TransferPointData>

    /**
     * The three photo calls key the member differently: check and start use memberId, while
     * removal uses loginAccountId.
     */
    @GET("webapi/CheckMemberPhotoUpload")
    suspend fun checkMemberPhotoUpload(@Query("memberId") memberId: Int): Response<MemberPhotoUploadResult>

    /**
     * photoPath is sent as a query string value, so Retrofit URL-encodes it rather than uploading
     * it as file data.
     */
    @POST("webapi/StartUploadMemberPhoto")
    suspend fun startUploadMemberPhoto(@Query("memberId") memberId: Int, @Query("photoPath") photoPath: String): Response<ReturnCode>

    @POST("webapi/RemoveMemberPhoto")
    suspend fun removeMemberPhoto(@Query("loginAccountId") loginAccountId: Int): Response<ReturnCode>

    @GET("webapi/GetLatestPurchasedList")
    suspend fun getLatestPurchasedList(@Query("shopId") shopId: Int, @Query("loginAccountId") loginAccountId: Int): Response<JsonObject>

    @GET("webapi/GetMatchedCartTelreMex")
    suspend fun getMatchedCartTelreMex(@Query("shopId") shopId: Int, @Query("memberId") memberId: Int, @Query("channelSettingId") channelSettingId: String): Response<JsonObject>

    /**
     * channel is nullable and omitted when null; every other value, including okCount, is always
     * sent.
     */
    @GET("webapi/GetMelnoLorOrderInfo")
    suspend fun getMelnoLorOrderInfo(@Query("shopId") shopId: Int, @Query("orderId") orderId: String, @Query("token") token: String, @Query("thAddrGuid") thAddrGuid: String, @Query("channel") channel: String?, @Query("okCount") okCount: Int): Response<JsonObject>

    @GET("webapi/GetSalePageRealTimeData")
    suspend fun getSalePageRealTimeData(@Query("salePageId") salePageId: Int): Response<SalePageRealTimeData>

    /**
     * The SKU list goes in the POST body rather than in the query.
     */
    @POST("webapi/GetSellingQtyListNew")
    suspend fun getSellingQtyListNew(@Body skuListPostRawData: SkuPostRawData): Response<SellingQty>

    /**
     * Requires both shopId and shopCode; neither may be null.
     */
    @GET("webapi/GetShopInformation")
    suspend fun getShopInformation(@Query("shopId") shopId: Int, @Query("shopCode") shopCode: String): Response<ShopInformation>

    /**
     * shopId is a String here, unlike the Int used by most calls, and the count comes back in a
     * raw JsonObject.
     */
    @GET("webapi/GetShoppingCartItemCount")
    suspend fun getShoppingCartItemCount(@Query("shopId") shopId: String): Response<JsonObject>

    @GET("webapi/GetShippingStatusForUser")
    suspend fun getShippingStatusForUser(@Query("memberId") memberId: Int): Response<JsonObject>

    @GET("webapi/GetVIPMemberHashInfo")
    suspend fun getVIPMemberHashInfo(@Query("memberId") memberId: Int): Response<GetVIPMemberHashInfoResponse>

    @GET("webapi/GetVIPMemberDisplaySettings")
    suspend fun getVIPMemberDisplaySettings(@Query("shopId") shopId: Int): Response<VIPMemberDisplaySettings>

    /**
     * autoLogin is sent as true or false along with the shop id.
     */
    @GET("webapi/GetVipInfo")
    suspend fun getVipInfo(@Query("shopId") shopId: Int, @Query("autoLogin") autoLogin: Boolean): Response<VipMemberDataRoot>

    /**
     * Every binding value is a required query parameter, including accessToken and email, so they
     * appear in the request URL; memberId is a String here.
     */
    @POST("webapi/BindLineMember")
    suspend fun bindLineMember(@Query("memberId") memberId: String, @Query("shopId") shopId: Int, @Query("lineUid") lineUid: String, @Query("source") source: String, @Query("device") device: String, @Query("accessToken") accessToken: String, @Query("email") email: String, @Query("type") type: Int): Response<ReturnCode>

    @GET("webapi/GetLineBindingPrivacyPolicy")
    suspend fun getLineBindingPrivacyPolicy(@Query("appId") appId: Int, @Query("platform") platform: String): Response<LineBindingPrivacyPolicy>

    /**
     * Only queryType is nullable and can drop out; offset and limit page the list, and couponIds
     * is one string while couponId is a single Long.
     */
    @GET("webapi/GetMemberCouponList")
    suspend fun getMemberCouponList(@Query("shopId") shopId: Int, @Query("memberId") memberId: String, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("queryType") queryType: String?, @Query("couponId") couponId: Long, @Query("queryChannel") queryChannel: String, @Query("vipMemberTypeId") vipMemberTypeId: Long, @Query("sort") sort: String, @Query("couponIds") couponIds: String): Response<MemberCouponListResponse>

    @GET("webapi/GetMemberCouponHistoryList")
    suspend fun getMemberCouponHistoryList(@Query("shopId") shopId: Int, @Query("memberId") memberId: String): Response<CouponHistoryListResponse>

    /**
     * id is a nullable Long and is left out of the URL when null, so the call can run with only
     * sort.
     */
    @GET("webapi/GetTransferredCouponList")
    suspend fun getTransferredCouponList(@Query("sort") sort: Int, @Query("id") id: Long?): Response<JsonObject>

    @GET("webapi/GetAppInfo")
    suspend fun getAppInfo(@Query("buyerId") buyerId: String): Response<AppInfo>
}
