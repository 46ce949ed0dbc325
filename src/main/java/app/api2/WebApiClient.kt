/*
 * Reaches the web API and CDN services through TorlaNixApiClient, with each service read through a
 * getter, so every access asks TorlaNixApiClient again. Most suspend calls pass the Retrofit
 * response to ApiResponseHandler.handle, which returns the body of a successful response or throws
 * HttpException. The sale page calls instead return the CDN result unwrapped.
 * traceSalePageInsertFlow and deleteTraceItem run their requests on the IO dispatcher. The
 * top-level webApiService and webCdnService read this object's properties, and ftsApiService reads
 * FtsApiServiceHolder.
 */
package app.api2

import app.api2.ApiResponseHandler.handle
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CdnServiceKt
import com.torlanix.retrofit.apiservice.FtsApiService
import com.torlanix.retrofit.apiservice.WebApiServiceKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** The web API service (host.api) and CDN service (host.cdn), and the calls made through them. */
object WebApiClient {
    /**
     * The JvmName gives the getter a JVM name apart from getWebApiService below; without it, the
     * two methods would clash with the same signature.
     */
    @get:JvmName("webApiServiceValue")
    val webApiService: WebApiServiceKt get() = TorlaNixApiClient.service(WebApiServiceKt::class.java, AppConfig2.KEY_API_HOST)

    @get:JvmName("webCdnServiceValue")
    val webCdnService: CdnServiceKt get() = TorlaNixApiClient.service(CdnServiceKt::class.java, AppConfig2.KEY_CDN_HOST)

    fun getWebApiService(): WebApiServiceKt = webApiService

    fun getWebCdnService(): CdnServiceKt = webCdnService

    /**
     * Sends the fixed device type AndroidApp and true for the flag after it, and returns the
     * response as it is, so the caller checks it itself.
     */
    suspend fun getSalePageV2Info2(salePageId: Int, storeId: String, timeFrom: Int) =
        webCdnService.getSalePageV2Info(salePageId, storeId, timeFrom, "AndroidApp", true, null)

    /** Shop [shopId]'s sale page of code [saleCode] (its id, for a page that is not hidden), as [deviceType] shows it. */
    suspend fun getSalePageV2Info2(shopId: Int, saleCode: String, deviceType: String) =
        webCdnService.getSalePageV2Info(saleCode.toIntOrNull() ?: 0, shopId.toString(), 0, deviceType, true, null)

    suspend fun getMemberPresentValidation(shopId: Int, type: String) =
        handle(webApiService.getMemberPresentValidation(shopId, type))

    suspend fun getMemberPresentValidation2(memberId: Int, type: String) =
        handle(webApiService.getMemberPresentValidation2(memberId, type))

    suspend fun getMemberCollectionIds(shopId: Int, memberCode: String) =
        handle(webCdnService.getMemberCollectionIds(shopId, memberCode))

    suspend fun getStoreCreditAccount(shopId: Int, memberId: String) =
        handle(webApiService.getStoreCreditAccount(shopId, memberId))

    suspend fun getStampPointInfo(storeId: Int) = handle(webApiService.getStampPointInfo(storeId))

    /**
     * memberId.toInt() throws NumberFormatException for text that is not a whole number, and it
     * does so before any request is sent.
     */
    suspend fun checkMemberPhotoUpload(memberId: String) =
        handle(webApiService.checkMemberPhotoUpload(memberId.toInt()))

    suspend fun updateVipMemberForRegistrationSetting(
        post: VipMemberPostData,
        shopId: Int,
        shopToken: String?,
        withProfile: Boolean,
        showErrorDialog: Boolean?,
        checkLineProfile: Boolean?,
        checkFbProfile: Boolean?,
    ) = handle(
        webApiService.updateVIPMemberForRegistrationSetting(
            post, shopId, shopToken, withProfile, showErrorDialog, checkLineProfile, checkFbProfile,
        ),
    )

    /** Emits the body of the insert response once; an unsuccessful response fails the flow. */
    fun traceSalePageInsertFlow(salePageId: String, shopId: String): Flow<String?> = flow {
        val result = webApiService.getTraceSalePageInsertItem(salePageId, shopId)
        // A failed response throws HttpException, which ends the flow with that error. A
        // successful response can still emit a null body.
        if (!result.isSuccessful) throw HttpException(result)
        emit(result.body())
    }.flowOn(Dispatchers.IO)

    /**
     * The service takes shopId before salePageId, and its result comes back without being checked.
     */
    suspend fun deleteTraceItem(salePageId: Int, shopId: Int) = withContext(Dispatchers.IO) {
        webApiService.deleteTraceItem(shopId, salePageId)
    }
}

/**
 * The same service as WebApiClient.webApiService, fetched afresh at each access.
 */
val webApiService: WebApiServiceKt get() = WebApiClient.webApiService

val webCdnService: CdnServiceKt get() = WebApiClient.webCdnService

val ftsApiService: FtsApiService get() = FtsApiServiceHolder.ftsApiService
