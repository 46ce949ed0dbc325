/*
 * Singleton facade that forwards suspend calls to two remote services: webApiService for most
 * member, location and scan endpoints, and webCdnService for coupon, promotion and
 * shipping-setting lookups. All but three methods pass the service result through checkApiResponse
 * and return its nullable result. The other three are getSalePageV2Info2 and deleteTraceItem,
 * which return the raw service result, and traceSalePageInsertFlow, which wraps its call in a
 * Flow. Both services are lateinit, so each must be assigned before any method that uses it is
 * called. Some methods add fixed arguments, turn enums into their value fields, or switch to
 * Dispatchers.IO.
 */
package app.api2

import app.apiresponse.checkApiResponse
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.cytero.v2.CouponAvailabilityResponse
import com.torlanix.data.model.cytero.v2.CouponAvailableLocationResponse
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponFilterSettingResponse
import com.torlanix.data.model.cytero.v2.CouponListResponse
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.brivanor.MemberCollectionIdResponse
import com.torlanix.data.model.brivanor.StoreCreditAccountResponse
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.data.model.brivanor.VipShopInfo
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationListByCityRoot
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.discount.SourcePage
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.data.model.scan.standard.StandardScanResultResponse
import com.torlanix.data.model.shoppingcart.v3.ShoppingCartPreviewData
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import com.torlanix.retrofit.apiservice.CdnServiceKt
import com.torlanix.retrofit.apiservice.WebApiServiceKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object ComposeNodeEmitter {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. Being internal,
     * it can only be set from code in the same module.
     */
    internal lateinit var webApiService: WebApiServiceKt
    /**
     * Same lateinit rule as webApiService. Methods that use only this service still work if just
     * this one is set.
     */
    internal lateinit var webCdnService: CdnServiceKt

    suspend fun getVipShopInfo(shopId: Int): VipShopInfo? {
        return webApiService.getVipShopInfo(shopId).checkApiResponse()
    }

    suspend fun isMatchedUserScopes(shopId: Int, groupId: Int): PromotionEngineIsMatchedUserScopesReturnCode? {
        return webApiService.isMatchedUserScopes(shopId, groupId).checkApiResponse()
    }

    suspend fun getCouponAvailability(shopId: Int, groupId: Long, queryType: CouponType): CouponAvailabilityResponse? {
        // CouponType.value can be null, and the empty string is sent in that case so the service
        // always gets a non-null String. getCouponList below passes its enum values without this
        // fallback.
        return webCdnService.getCouponAvailability(shopId, groupId, queryType.value ?: "").checkApiResponse()
    }

    suspend fun getAvailableLocationsByCyteRoId(
        shopId: Int,
        couponId: Long,
    ): CouponAvailableLocationResponse? {
        return webApiService.getAvailableLocationsByCyteRoId(shopId, couponId).checkApiResponse()
    }

    suspend fun getCouponList(
        shopId: Int,
        offset: Int,
        limit: Int,
        pageNo: Int,
        queryType: CouponType,
        couponId: Long,
        queryChannel: CouponChannel,
        vipMemberTypeId: Long,
        queryCouponSort: CouponSort,
    ): CouponListResponse? {
        // The three enums are reduced to their value fields in order: queryType, queryChannel and
        // queryCouponSort. They fill the 5th, 7th and 9th service arguments, around the numeric
        // ones.
        return webCdnService.getCouponList(
            shopId, offset, limit, pageNo, queryType.value, couponId,
            queryChannel.value, vipMemberTypeId, queryCouponSort.value
        ).checkApiResponse()
    }

    suspend fun getCouponFilterSettings(shopId: Int): CouponFilterSettingResponse? {
        return webCdnService.getCouponFilterSettings(shopId).checkApiResponse()
    }

    suspend fun getMemberPresentValidation(shopId: Int, type: String): MemberPresentValidation? {
        return webApiService.getMemberPresentValidation(shopId, type).checkApiResponse()
    }

    suspend fun getLocationListByCity(cityId: Int, queryChannel: Int, shopId: Int, isSearch: Int): LocationListByCityRoot? {
        return webApiService.getLocationListByCity(cityId, queryChannel, shopId, isSearch).checkApiResponse()
    }

    suspend fun getStoreCreditAccount(shopId: Int, domain: String): StoreCreditAccountResponse? {
        return webApiService.getStoreCreditAccount(shopId, domain).checkApiResponse()
    }

    suspend fun getShopPromotionDiscountList(
        partitionKey: Int,
        shopId: Int,
        salePageId: String,
        isMember: Int,
        vipTypeId: Int,
        domain: String,
        variationIdList: String,
        storeCategoryId: Int?,
        sourcePage: SourcePage?
    ): PromotionDiscount? {
        // The 9th argument is fixed to "list" and is not exposed to callers. storeCategoryId is
        // forwarded even when null. sourcePage is sent as its sourceCode, which becomes null when
        // sourcePage is null.
        return webCdnService.getShopPromotionDiscountList(
            partitionKey,
            shopId,
            salePageId,
            isMember,
            vipTypeId,
            domain,
            variationIdList,
            storeCategoryId,
            "list",
            sourcePage?.sourceCode
        ).checkApiResponse()
    }

    suspend fun getShoppingCartPreview(shopId: Int): ShoppingCartPreviewData? {
        return webApiService.getShoppingCartPreview(shopId).checkApiResponse()
    }

    suspend fun getOverseaLocationList(shopId: Int, queryChannel: Int, isDefaultStoreIncludeInList: Int): LocationListByCityRoot? {
        return webApiService.getOverseaLocationList(shopId, queryChannel, isDefaultStoreIncludeInList).checkApiResponse()
    }

    suspend fun getCityAreaList(shopId: Int): CityAreaListRoot? {
        return webApiService.getCityAreaList(shopId).checkApiResponse()
    }

    suspend fun getLocationListByArea(cityId: Int, areaId: Int, queryChannel: Int, isSearch: Int): LocationListByCityRoot? {
        return webApiService.getLocationListByArea(cityId, areaId, queryChannel, isSearch).checkApiResponse()
    }

    suspend fun getCountryProfileList(shopId: Int): GetCountryProfileListResponse? {
        return webApiService.getCountryProfileList(shopId).checkApiResponse()
    }

    suspend fun getMemberCollectionIds(shopId: Int, shopKey: String): MemberCollectionIdResponse? {
        return webCdnService.getMemberCollectionIds(shopId, shopKey).checkApiResponse()
    }

    suspend fun getPromotionTabList(shopId: Int): PromotionTabResponse? {
        return webCdnService.getPromotionTabList(shopId).checkApiResponse()
    }

    suspend fun getStandardScanResult(
        shopId: Int,
        type: String,
        code: String
    ): StandardScanResultResponse? {
        return webApiService.getStandardScanResult(shopId, type, code).checkApiResponse()
    }

    /**
     * Returns Any?, so callers must cast the result themselves to use it.
     */
    suspend fun getTelreMexById(
        shopId: Int,
        ids: String,
        isLite: Boolean
    ): Any? {
        // The fourth service argument is always false here, so callers can set only isLite.
        return webApiService.getTelreMexById(shopId, ids, isLite, false).checkApiResponse()
    }

    /**
     * This skips checkApiResponse, and its return type is whatever the service declares. The
     * client string "AndroidApp", true and null are fixed for the last three arguments.
     */
    suspend fun getSalePageV2Info2(
        salePageId: Int,
        storeid: String,
        timeFrom: Int
    ) = webCdnService.getSalePageV2Info(salePageId, storeid, timeFrom, "AndroidApp", true, null)

    /**
     * This opt-in marker spreads to callers, who must also opt in to ExperimentalCoroutinesApi.
     */
    @ExperimentalCoroutinesApi
    fun traceSalePageInsertFlow(salePageId: String, shopId: String): Flow<String?> {
        // The request runs only when the flow is collected, and once per collection. flowOn moves
        // that work to the IO dispatcher while the collector stays on its own context.
        return channelFlow<String?> {
            val result = webApiService.getTraceSalePageInsertItem(salePageId, shopId)
            // isSuccessful is the HTTP-status check on the Retrofit Response, not an app-level
            // return-code check.
            if (result.isSuccessful) {
                // With a null body this block is skipped. The channelFlow block then just returns,
                // and the flow completes without emitting anything.
                result.body()?.run {
                    // At most one value is emitted. close() right after send ends the channel, so
                    // the collector finishes normally.
                    send(this)
                    close()
                }
            } else {
                // On a non-success status, the collector gets an exception whose message is the
                // HTTP status message. It gets no value.
                close(Throwable(result.message()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The raw service result is returned without checkApiResponse, so callers must check it
     * themselves.
     */
    @ExperimentalCoroutinesApi
    suspend fun deleteTraceItem(
        shopId: Int,
        salePageId: Int
    ) = withContext(Dispatchers.IO) {
        webApiService.deleteTraceItem(shopId, salePageId)
    }

    suspend fun getShopLocationList(
        shopId: Int,
        latitude: Double?,
        longitude: Double?
    ): LocationListRoot? {
        // Null latitude or longitude is forwarded as it is.
        return webApiService.getLocationList(
            shopId,
            latitude,
            longitude
        ).checkApiResponse()
    }

    suspend fun getShopPayShippingTypeDisplaySettingList(
        shopId: Int,
        domain: String
    ): ShopPayShippingReturnCode? {
        return webCdnService.getShopPayShippingTypeDisplaySettingList(shopId, domain).checkApiResponse()
    }

    suspend fun getPromotionAdditionalInfo(
        shopId: Int,
        id: Int
    ): PromotionAdditionalInfoResponse? {
        // As with the discount list, the third argument is fixed to "list".
        return webCdnService.getPromotionAdditionalInfo(
            shopId,
            id,
            "list"
        ).checkApiResponse()
    }

    /**
     * This differs from getMemberPresentValidation by sending a post string instead of a type,
     * through a separate service method.
     */
    suspend fun getMemberPresentValidation2(
        shopId: Int,
        post: String
    ): MemberPresentValidation? {
        return webApiService.getMemberPresentValidation2(shopId, post).checkApiResponse()
    }

    /**
     * Posts the full member data to the register endpoint. insertOrUpdateVipMember below sends the
     * same type to a different endpoint.
     */
    suspend fun registerVipMember(post: VipMemberPostData): ReturnCode? {
        return webApiService.registerVIPMember(post).checkApiResponse()
    }

    suspend fun insertOrUpdateVipMember(post: VipMemberPostData): ReturnCode? {
        return webApiService.insertOrUpdateVIPMember(post).checkApiResponse()
    }

    suspend fun updateVipMemberForRegistrationSetting(
        post: VipMemberPostData,
        shopId: Int,
        shopToken: String,
        withProfile: Boolean,
        showErrorDialog: Boolean?,
        checkLineProfile: Boolean?,
        checkFbProfile: Boolean?
    ): ReturnCode? {
        // The three nullable flags go through unchanged, so null is passed to the service rather
        // than replaced by a default.
        return webApiService.updateVIPMemberForRegistrationSetting(
            post,
            shopId,
            shopToken,
            withProfile,
            showErrorDialog,
            checkLineProfile,
            checkFbProfile
        ).checkApiResponse()
    }

    /**
     * shopId and refCode are Long here, while most other methods take an Int shopId.
     */
    suspend fun getInviteHistory(
        query: String,
        pageNumber: Int,
        itemPerPage: Int,
        refCode: Long,
        shopId: Long
    ): InviteHistoryResponse? {
        return webApiService.getInviteHistory(query, pageNumber, itemPerPage, refCode, shopId).checkApiResponse()
    }

    suspend fun getInvitePromoCodeDetail(shopId: Long, refCode: Long): InvitePromoCodeDetailResponse? {
        return webApiService.getInvitePromoCodeDetail(shopId, refCode).checkApiResponse()
    }

    /**
     * vipTypeId is a Long here, while getShopPromotionDiscountList takes it as an Int.
     */
    suspend fun getPromotionEngineDetail(
        shopId: Int,
        promotionId: Int,
        isMember: Int,
        domain: String,
        vipTypeId: Long
    ): PromotionEngineDetail? {
        return webCdnService.getPromotionEngineDetail(shopId, promotionId, isMember, domain, vipTypeId).checkApiResponse()
    }

    suspend fun getInvitePromoCode(shopId: Long, refCode: Long): InvitePromoCodeResponse? {
        return webApiService.getInvitePromoCode(shopId, refCode).checkApiResponse()
    }
}
