package com.torlanix.retrofit

import app.api2.ComposeNodeEmitter
import app.api2.DynamicDomainApiClient
import app.api2.FtsApiServiceHolder
import app.api2.LoginApiHolder
import app.api2.O2OCouponApiClient
import app.api2.TrackServiceHolder
import app.api2.WebApiClient
import app.launch.RxCallHelper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.GraphqlClient
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.retrofit.apiservice.Api2Service
import com.torlanix.retrofit.apiservice.CouponApiService
import com.torlanix.retrofit.apiservice.CyteRoService
import com.torlanix.retrofit.apiservice.DynamicApiService
import com.torlanix.retrofit.apiservice.FtsApiService
import com.torlanix.retrofit.apiservice.LoginApiService
import com.torlanix.retrofit.apiservice.PhpApi
import com.torlanix.retrofit.apiservice.ShopApiService
import com.torlanix.retrofit.apiservice.TrackService
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.base.api.TorlaNixApiClientV2
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services against the hosts set in AppConfig2 (one base URL per host
 * key) and hands them to the holders the API calls read.
 */
class TorlaNixApiClient private constructor() {
    val loginApiService: LoginApiService get() = service(LoginApiService::class.java, AppConfig2.KEY_API_HOST)
    val loginService: LoginApiService get() = loginApiService
    val memberService: LoginApiService get() = loginApiService
    val phpApi: PhpApi get() = service(PhpApi::class.java, AppConfig2.KEY_WEB_HOST)
    @JvmField val couponService = CouponApiService { service(CouponApiService.Api::class.java, AppConfig2.KEY_API_HOST) }
    val cyteRoService: CyteRoService get() = CyteRoService(service(CyteRoService.Api::class.java, AppConfig2.KEY_API_HOST))
    @JvmField val service = ShopApiService()
    val apiService: WebApiService get() = TorlaNixApiClientV2.getWebApiService()

    companion object {
        @JvmField
        val instance = TorlaNixApiClient()

        val httpClient: OkHttpClient by lazy { OkHttpClient() }

        val loginRegisterStatusApi: LoginApiService get() = instance.loginApiService
        val registrationSettingsApi: ShopApiService get() = instance.service
        val layoutTemplateApi: ShopApiService get() = instance.service

        val client: TorlaNixApiClient get() = instance

        /** The client, for Java callers of its services. */
        @JvmField
        val apiService = instance

        /** See [ShopApiService.daldeNex]. */
        @JvmStatic
        fun daldeNex(shopId: Int, salePageId: Long, saleProductSKUId: Long, salePageGroupSeq: Long, pointsPayType: String, pointsPayId: Int) =
            instance.service.daldeNex(shopId, salePageId, saleProductSKUId, salePageGroupSeq, pointsPayType, pointsPayId)

        @JvmStatic
        fun <T> create(service: Class<T>, hostKey: String): T = Retrofit.Builder()
            .baseUrl(AppConfig2.hostUrl(hostKey))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)

        private val services = java.util.concurrent.ConcurrentHashMap<Pair<Class<*>, String>, Any>()

        /** The service for [hostKey]'s current base URL, built once per URL, so it follows the host setting. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> service(service: Class<T>, hostKey: String): T =
            services.getOrPut(service to AppConfig2.hostUrl(hostKey)) { create(service, hostKey) as Any } as T

        /** A GraphQL query's response, fetched on the IO scheduler and delivered on the main thread. */
        @JvmStatic
        fun <D : Operation.Data> executeQuery(query: GraphqlQuery<D>): Flowable<Response<D>> =
            RxCallHelper.applySchedulers(GraphqlClient.flowable(query))

        /** Assigns every service holder; call once the host settings are in place. */
        @JvmStatic
        fun installServices() {
            LoginApiHolder.loginApiService = instance.loginApiService
            FtsApiServiceHolder.ftsApiService = service(FtsApiService::class.java, AppConfig2.KEY_GATEWAY_HOST)
            TrackServiceHolder.trackService = service(TrackService::class.java, AppConfig2.KEY_SECONDARY_HOST)
            DynamicDomainApiClient.dynamicApiService = service(DynamicApiService::class.java, AppConfig2.KEY_OTHER_HOST)
            O2OCouponApiClient.api2Service = service(Api2Service::class.java, AppConfig2.KEY_API2_HOST)
            ComposeNodeEmitter.webApiService = WebApiClient.webApiService
            ComposeNodeEmitter.webCdnService = WebApiClient.webCdnService
        }

        /** One response of the GraphQL [query], fetched on an IO thread and delivered on the main thread. */
        @JvmStatic
        fun <D : com.apollographql.apollo.api.Operation.Data> c(query: com.torlanix.graphql.api.GraphqlQuery<D>): io.reactivex.Flowable<com.apollographql.apollo.api.Response<D>> =
            app.launch.RxCallHelper.applySchedulers(com.torlanix.graphql.api.GraphqlClient.flowable(query))
    }
}
