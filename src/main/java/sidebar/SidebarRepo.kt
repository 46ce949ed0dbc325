/*
 * Holds the sidebar's load state and builds its data requests. SidebarDataApplier and the
 * completion and error handlers read and change the section flags and counters through
 * with(repository), so all three must share one instance for a load. reset() prepares the next
 * load. Category brand lists and scroll positions live in the process-wide SidebarStatusStore.
 */
package sidebar

import androidx.compose.runtime.internal.StabilityInferred
import app.api2.GraphqlFlowHelper
import api.RefereeApi
import brand.CategoryBrand
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.reward.RewardPointItem
import com.torlanix.graphql.api.sidebar.Android_getCategoryRecommendBrandQuery
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import m4.CompositeDisposableHelper
import h0.j_2
import dordaren.flow.mapErrorsFlow
import dordaren.flow.toDordarenResponseFlow as toPythiaResponseFlow
import sidebarui.SidebarLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class SidebarRepo(var version: Int = 0) {
    /**
     * Section flags: SidebarDataApplier handles a section only while its flag is false and then
     * sets it, so later deliveries are skipped until reset().
     */
    var cyteRoLoaded = false
    var activityLoaded = false
    var promotionLoaded = false
    var attributesLoaded = false
    var categoryLoaded = false
    var couponLoaded = false
    var rewardPointLoaded = false
    /**
     * loadedCount grows by one for each newly applied section and reportedCount trails it; neither
     * is cleared here. On a first full load the check 7 > 0 fires onLoadFinished and reportedCount
     * becomes 7. After reset() and a second load, 14 > 7 fires it again.
     */
    var loadedCount = 0
    var reportedCount = 0
    var isRefreshing = false

    /**
     * SidebarStatusStore is an object, so every SidebarRepo shares this cache and scroll state.
     */
    val repository: SidebarStatusStore = SidebarStatusStore
    val sidebarDataLoader: CompositeDisposableHelper = CompositeDisposableHelper()
    val sidebarStateFlow = MutableStateFlow<SidebarLoadState?>(null)

    /** The category chosen in the multi-layer menu's first column, which its second column shows. */
    val selectedCategory = MutableStateFlow<sidebar.model.CategoryRef?>(null)

    /** Forgets which sections were loaded, so the next load asks for all of them again. */
    fun reset() {
        // The counters and selectedCategory keep their values.
        cyteRoLoaded = false
        activityLoaded = false
        promotionLoaded = false
        attributesLoaded = false
        categoryLoaded = false
        couponLoaded = false
        rewardPointLoaded = false
        isRefreshing = false
    }

    suspend fun fetchCategoryCustomList(id: Int): List<CategoryBrand>? {
        // Sends the member id and the wrapped category id, and yields null if the response, data
        // or layoutTemplate is null. Templates that are null or have no title are dropped; the
        // rest become a CategoryBrand with picture URL and link.
        val response = GraphqlFlowHelper.execute(
                Android_getCategoryRecommendBrandQuery(AppConfig2.getMemberId(), j_2.a_2.b(id.toString()))
        )?.data?.layoutTemplate?.let {
            it.mapNotNull { template ->
                template?.title
                        ?.let { title ->
                            CategoryBrand(title, template.picturePath?.fullUrl, template.link)
                        }
            }
        }?.also {
            // Only a non-null result is cached, keyed by the id as a string; an empty list is
            // still stored.
            repository.categoryListCache[id.toString()] = it
        }
        return response
    }

    /**
     * Copies are taken once at construction, after repository is set by declaration order, so
     * later changes to the store don't reach them.
     */
    val firstVisibleStatus: FirstVisibleSidebarStatus = repository.firstVisibleStatus.copy()
    val lastVisibleStatus: FirstVisibleSidebarStatus = repository.secondVisibleStatus.copy()


    companion object {
        suspend fun queryOnIo(shopAccount: String, refreshCache: Boolean): Any? {
            val memberId = AppConfig2.getMemberId()
            // The member id is read in the caller's context; only the referee request runs on
            // Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                RefereeApi.getIsHasReferee(memberId, shopAccount, refreshCache)
            }
        }

        fun createSidebarFetcher(): SidebarFetcher {
            // The flag is read once here, so the returned fetcher keeps its value from creation
            // time.
            val brandEnabled = AppConfig.getInstance().isFeatureEnabled()
            return SidebarFetcher(
                    SidebarResultFlow(
                            GraphqlFlowHelper.toFlow(
                                    Android_getSidebarQuery(
                                            AppConfig2.getShopId(),
                                            0,
                                            "",
                                            true,
                                            true,
                                            true,
                                            true,
                                            brandEnabled,
                                            true,
                                            true,
                                            true
                                    )
                            )
                                    .toPythiaResponseFlow()
                                    .mapErrorsFlow(SidebarErrorMapper)
                    )
            )
        }

    }

    /**
     * Callbacks for one sidebar load. SidebarDataApplier calls the section methods, the completion
     * and error handlers call onLoadFinished, and ApisListenerAction calls onCompleted.
     */
    interface SidebarApisListener {
        fun onLoadFinished()
        fun onECouponsLoaded(cyteRoDetails: ArrayList<CyteRoDetail>)
        fun onRewardPointsLoaded(rewardPointItems: ArrayList<RewardPointItem>)
        fun onCompleted()
        fun onAttributesLoaded(attributes: CmsSidebarInfo.Attributes)
        fun onCategoriesLoaded(categories: ArrayList<Category>)
        fun onSidebarReady()
        fun onActivitiesLoaded(activities: ArrayList<ActivityListData>)
        fun onPromotionsLoaded(promotions: ArrayList<Promotion>)
        fun onCouponsLoaded(couponList: PhpCouponList)
    }

    /**
     * Gets the referee flag from RefereeToggleSuccessHandler, or from RefereeToggleErrorHandler
     * when the query fails.
     */
    interface RefereeToggleListener {
        fun onRefereeEnabled(enabled: Boolean)
    }

}
