package app.telremex

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import searchfilter.SearchFilterData

/**
 * Stands in for failed filters: logs the failure at [priority] (with [message], or the failure's
 * own) and emits no filters, so the list loads without them.
 */
internal class ErrorCatcher(
    private val priority: Int,
    private val message: String?,
) : suspend (FlowCollector<SearchFilterData>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SearchFilterData>, error: Throwable) {
        Log.println(priority, "TelreMexPresenter", message ?: "search filters: ${error.message}")
        collector.emit(SearchFilterData.EMPTY)
    }
}
