package cms

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.cms.CmsLifecycle
import app.cms.LoadCallback
import app.cms.PageView
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.ErrorLogger
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Timer

/**
 * The CMS page view: loads the page's modules (the shop home when [pageHashCode] is null) and shows
 * each module's title and text in a scrolling column.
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
    class Module(@SerializedName("Title") val title: String?, @SerializedName("Text") val text: String?)

    val observers = mutableListOf<CmsLifecycle>()
    var timer: Timer? = null
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val scope = MainScope()

    init {
        addView(column)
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
                    column.removeAllViews()
                    data.modules.orEmpty().forEach { module ->
                        listOfNotNull(module.title, module.text).forEach { column.addView(TextView(context).apply { text = it }) }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            loadCallback?.onDone()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
