package app.launch

import app.api2.WebApiClient
import appinfo.AppInfo
import appinfo.AppInfoResult
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppAnnouncementQuery
import com.torlanix.graphql.api.AppEnableStatusQuery
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import com.torlanix.graphql.api.GetCmsHeaderQuery
import com.torlanix.graphql.api.GraphqlClient
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import retrofit2.Response

/**
 * The main screen's start-up calls: app info, announcements with the forced-logout versions, the
 * shop's enable status, the popup ad and the VIP display settings. Each runs on the IO scheduler
 * and delivers on the main thread.
 */
object AnnouncementRepository {
    fun getAppInfo(buyerId: String): Flowable<AppInfo> =
        web { WebApiClient.getWebApiService().getAppInfo(buyerId) }

    fun getAnnouncements(shopId: Int): Flowable<AppInfoResult> = RxCallHelper.applySchedulers(
        Flowable.zip(
            GraphqlClient.flowable(AppAnnouncementQuery(shopId)).map(ListMapper(AnnouncementListMapper, 0)),
            GraphqlClient.flowable(AppForcedLogoutVersionListQuery(shopId)).map(ListMapper(ForceLogoutVersionMapper, 1)),
            BiFunctionAdapter(AppInfoCombiner())
        )
    )

    fun getShopStatus(shopId: Int): Flowable<ShopStatus> = RxCallHelper.applySchedulers(
        GraphqlClient.flowable(AppEnableStatusQuery(shopId))
            .map(ShopStatusMapper(ShopStatusMapper2.instance, 0))
            .map { it as ShopStatus }
    )

    fun getPopupAd(shopId: Int): Flowable<Any> = RxCallHelper.applySchedulers(
        GraphqlClient.flowable(GetCmsHeaderQuery(shopId))
            .map { it.data ?: GetCmsHeaderQuery.Data(null) }
            .map(PopupAdMapper(CmsHeaderMapper, 0))
    )

    /** Emits the settings' data; a return code other than API0001 ends in an error. */
    fun getVipSettings(shopId: Int): Flowable<Any> =
        web { WebApiClient.getWebApiService().getVIPMemberDisplaySettings(shopId) }
            .map(PopupAdMapper(VipDisplaySettingsExtractor.instance, 1))

    private fun <T : Any> web(call: suspend () -> Response<T>): Flowable<T> = RxCallHelper.applySchedulers(
        Flowable.fromCallable { runBlocking { call() }.let { it.body() ?: throw HttpException(it) } }
    )
}
