/*
 * Deletes one favorite item on the server inside a coroutine launched on the given scope. Only on
 * a successful response does it save the fragment adapter's current items, show the empty view
 * when they are null or empty, post an add-or-remove event and send two analytics events. Any
 * throwable from these steps is caught and logged only when logErrors is true.
 */
package app.trace.coroutine

import com.torlanix.trace.TraceTelreMexFragment
import app.favorite.FavoriteData
import app.api2.WebApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import res.R
import app.view.helper.FavoriteSkuSet
import logging.ErrorLogger
import analytics.AnalyticsTracker
import events.EventBus

class DeleteTraceItemLambda(
    private val logErrors: Boolean,
    private val item: FavoriteData,
    private val fragment: TraceTelreMexFragment,
    private val category: String?
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            val shopId = item.shopId
            // A missing shop id or sale page id ends the coroutine quietly, before any request is
            // sent.
            if (shopId == null) return@launch
            val salePageId = item.salePageId
            if (salePageId == null) return@launch
            try {
                val response = WebApiClient.deleteTraceItem(salePageId, shopId)
                // An unsuccessful response is ignored, with nothing saved, posted or logged.
                if (response.isSuccessful) {
                    val items = fragment.mAdapter.items
                    FavoriteSkuSet(fragment.activity).save(items)
                    if (items.isNullOrEmpty()) fragment.binding!!.emptyView.setVisibility(View.VISIBLE)
                    EventBus.getInstance().post("onTraceItemAddOrRemoveSuccess")
                    val categoryTrackLabel = fragment.getString(
                        R.string.ga_data_category_favorite_trace
                    )
                    AnalyticsTracker.getInstance().sendEvent(
                        categoryTrackLabel,
                        category,
                        salePageId.toString()
                    )
                    AnalyticsTracker.getInstance().sendProductEvent(
                        salePageId.toString(),
                        item.title,
                        item.price!!.toDouble(),
                        null,
                        item.picUrl)
                }
            } catch (t: Throwable) {
                if (logErrors) ErrorLogger.log(t)
            }
        }
    }
}
