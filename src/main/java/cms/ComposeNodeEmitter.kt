package cms

import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.CmsAdapter
import app.cms.CmsLifecycle
import app.cms.LoadCallback
import app.cms.PageView
import app.cms.model.CmsBlogData
import app.cms.model.CmsIxroRixBModule
import app.cms.model.CmsIxroRixData
import app.cms.model.CmsSearchData
import app.cms.model.CmsSearchItem
import app.cms.model.CmsSearchModule
import app.cms.model.CmsTextData
import cmsdata.CmsIxroRix
import cateringorders.CateringOrder
import cmsdata.CateringReservationItemData
import cmsdata.MemberCardItemData
import cmsdata.StaffBoardItemData
import app.api2.getCmsMemberCardMemberInfo
import com.google.gson.annotations.SerializedName
import ixrorix.IxroRixData
import model.ImageSet
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Timer

/**
 * The CMS page view: loads the page's modules (the shop home when [pageHashCode] is null) and shows
 * them through [CmsAdapter]: a "Blog" module as its title and one row per article (Items), a "SearchBar" module as the search bar, a "StaffBoard" module as
 * its works' cards (Works) over the staff-board footer (Text, opening the board titled Title), a "MemberCard" module as its title over
 * the member's cards of its kind (CardId), a "CateringReservation" module as its title over its orders (Orders), any other module's title and
 * text as text modules.
 */
class ComposeNodeEmitter(
    context: Context,
    val page: AnalyticsPage,
    private val pageHashCode: String?,
    val barCodeHelper: Any?,
    private var loadCallback: LoadCallback?,
    private var pageView: PageView?,
) : NestedScrollView(context) {
    interface Api {
        @GET("webapi/GetCmsPageData")
        suspend fun getCmsPageData(@Query("shopId") shopId: Int, @Query("pageHashCode") pageHashCode: String?): Response
    }

    class Response(@SerializedName("ReturnCode") val returnCode: String?, @SerializedName("Message") val message: String?, @SerializedName("Data") val data: PageData?)
    class PageData(@SerializedName("Title") val title: String?, @SerializedName("Modules") val modules: List<Module>?)
    class Module(
        @SerializedName("Type") val type: String?,
        @SerializedName("Title") val title: String?,
        @SerializedName("Text") val text: String?,
        @SerializedName("Hint") val hint: String?,
        @SerializedName("Align") val align: String?,
        @SerializedName("Items") val items: List<CmsBlogItem>?,
        @SerializedName("Works") val works: List<Work>?,
        @SerializedName("CardId") val cardId: Int,
        @SerializedName("SpaceInfo") val spaceInfo: CmsSpaceInfo?,
        @SerializedName("IsHide") val isHide: Boolean,
        @SerializedName("Orders") val orders: List<CateringOrder>?,
    )
    /** A staff-board work on a "StaffBoard" module's card. */
    class Work(
        @SerializedName("WorkId") val workId: String?,
        @SerializedName("StaffName") val staffName: String?,
        @SerializedName("BrandName") val brandName: String?,
        @SerializedName("StaffHeight") val staffHeight: String?,
        @SerializedName("ImageUrl") val imageUrl: String?,
        @SerializedName("IsVideo") val isVideo: Boolean,
    ) {
        fun toData() = IxroRixData(workId = workId.orEmpty(), primaryTitle = staffName.orEmpty(), secondaryTitle = brandName.orEmpty(),
            information = staffHeight.orEmpty(), imageSet = ImageSet(originImage = imageUrl.orEmpty()), hasVideoContent = isVideo)
    }

    val observers = mutableListOf<CmsLifecycle>()
    var timer: Timer? = null
    val adapter = CmsAdapter(context, page.name, pageHashCode, null)
    val updateRunnable = Runnable { refresh() }
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
        adapter = this@ComposeNodeEmitter.adapter
    }
    private val scope = MainScope()

    /** Stops the page's loads in flight; a later refresh loads again. */
    inner class Presenter {
        fun cleanUp() = scope.coroutineContext.cancelChildren()
    }

    val cmsPresenter = Presenter()

    init {
        addView(list)
        refresh()
    }

    fun setOnCmsViewRefreshedListener(callback: LoadCallback) { loadCallback = callback }

    fun setCustomPageListener(view: PageView) { pageView = view }

    fun scrollToTop() = smoothScrollTo(0, 0)

    fun resume() = observers.forEach { it.resume() }

    fun refresh() {
        scope.launch {
            try {
                val response = TorlaNixApiClient.service(Api::class.java, AppConfig2.KEY_API_HOST)
                    .getCmsPageData(AppConfig2.getShopId(), pageHashCode)
                val data = response.data
                if (data == null) {
                    response.message?.takeIf { it.isNotEmpty() }?.let { pageView?.showMessage(it) }
                } else {
                    data.title?.let { pageView?.setTitle(it) }
                    adapter.items = data.modules.orEmpty().flatMap { items(it) }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            loadCallback?.onDone()
        }
    }

    private suspend fun items(module: Module): List<Any> {
        val title = CmsTitle(module.title != null, module.title, module.isHide)
        // A "CateringReservation" module shows its title over its reservation orders (Orders), laid out by its SpaceInfo.
        if (module.type == "CateringReservation") return listOfNotNull(module.title?.takeUnless { module.isHide }?.let { CmsTextData(title, CmsBlogBDetail(it, module.align), null) }) +
            CateringReservationItemData(title, module.spaceInfo, module.orders)
        // A "MemberCard" module shows the member's cards of its card kind (CardId); none when they can't be had.
        if (module.type == "MemberCard") return listOfNotNull(module.title?.let { CmsTextData(title, CmsBlogBDetail(it, module.align), null) }) +
            runCatching { getCmsMemberCardMemberInfo(module.cardId).data?.membershipCards }.onFailure(ErrorLogger::log).getOrNull().orEmpty().map(::MemberCardItemData)
        if (module.type == "StaffBoard") return listOfNotNull(module.works?.let { StaffBoardItemData(CmsIxroRix(title, it.map(Work::toData), null)) },
            CmsIxroRixData(CmsIxroRixBModule(module.text.orEmpty(), module.title, null)))
        if (module.type == "Blog") {
            val articles = module.items.orEmpty()
            return listOfNotNull(module.title?.let { CmsTextData(title, CmsBlogBDetail(it, module.align), null) }) +
                articles.map { CmsBlogData(title, it, articles.size, null) }
        }
        if (module.type == "SearchBar") return listOf(CmsSearchData(CmsSearchModule(title, CmsSearchItem(module.hint.orEmpty()), null)))
        return listOfNotNull(module.title, module.text).map { CmsTextData(title, CmsBlogBDetail(it, module.align), null) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }
}
