/*
 * Handles one recommendation response. Unless isDone is set, it marks isStarted and, on an IO
 * coroutine, turns the JSON into FilterOptions through the repository, stamps the tracking uuid
 * and contentType, and passes the result to onResult. A null response or any thrown error passes
 * the empty result instead.
 */
package app.minevel

import analytics.AnalyticsTracker
import app.minevel.helper.ContinuationHelper
import app.filter.FilterOptions
import na.AppStrings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class RecommendationResultHandler(
    private val isDone: Ref.BooleanRef,
    private val isStarted: Ref.BooleanRef,
    private val onResult: (FilterOptions) -> Unit,
    private val repository: MinevelRepo,
    private val contentType: String,
) : (JSONObject?, String, String, String) -> Unit {
    private val logErrors = true

    override fun invoke(json: JSONObject?, scenarioId: String, title: String, viewFrom: String) {
        // Once isDone is true, for example set by the caller through the shared Ref, late
        // responses are dropped and isStarted is left alone.
        if (isDone.element) {
            return
        }
        isStarted.element = true
        // The parsing and fetch run on Dispatchers.IO, so onResult is called on an IO thread and
        // not on the caller's.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                if (json == null) {
                    // no data, but just resume from empty
                    onResult(ContinuationHelper.emptyResult())
                    return@launch
                }
                val params = repository.buildParams(json, scenarioId, title)

                val source = repository.context.getString(AppStrings.fa_content_source_minevel)
                val responseBuilder = repository.fetchRecommendations(params, viewFrom, source, logErrors, commonParam = null)
                responseBuilder.trackingInfo.uuid = AnalyticsTracker.uuid()
                responseBuilder.trackingInfo.contentType = contentType
                onResult(responseBuilder)
            } catch (e: Throwable) {
                onResult(ContinuationHelper.emptyResult())
            }
        }
    }

}
