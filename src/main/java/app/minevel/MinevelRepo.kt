/*
 * Fetches a scenario's recommended products from the QuantumGraph SDK in one suspending call. The
 * request and a timeout watcher share the started and done flags, and the result handler resumes
 * the waiting coroutine. The JSON answer becomes a list of sale page ids, and then product cards.
 */
package app.minevel

import android.content.Context
import app.filter.FilterOptions
import cardmodel.ProductCardInfo
import com.quantumgraph.sdk.QuantumGraph
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Minevel (QuantumGraph scenario) recommendations: asks the SDK for a scenario's products and
 * resumes with them, or with an empty result when nothing arrives within a second.
 */
class MinevelRepo(val context: Context, private val sdk: QuantumGraph = QuantumGraph()) {
    /** The recommended products of one scenario SDK answer. */
    class Params(val scenarioId: String, val title: String, val salePageIds: List<Int>)

    fun quantumGraph() = sdk

    /**
     * Builds a request object that holds only the limit.
     */
    fun requestJson(limit: Int) = JSONObject().put("limit", limit)

    fun buildParams(json: JSONObject, scenarioId: String, title: String): Params {
        val items = json.optJSONArray("data")
        // A missing data array gives an empty list, and entries without a numeric product_id are
        // skipped: [{"product_id":"12"},{"product_id":"x"}] gives [12].
        val ids = (0 until (items?.length() ?: 0)).mapNotNull { i ->
            items!!.optJSONObject(i)?.optString("product_id")?.toIntOrNull()
        }
        return Params(scenarioId, title, ids)
    }

    /**
     * Wraps each sale page id in a product card, keeping their order.
     */
    fun fetchRecommendations(params: Params, viewFrom: String, source: String, logErrors: Boolean, commonParam: Map<String, String>?) =
        FilterOptions(params.salePageIds.map { ProductCardInfo(it) })

    /**
     * The watcher is a child of this scope, so the call returns only after the watcher ends; this
     * is why a result cancels it first.
     */
    suspend fun getRecommendations(scenarioId: String, limit: Int, contentType: String): FilterOptions = coroutineScope {
        val done = Ref.BooleanRef()
        val started = Ref.BooleanRef()
        suspendCancellableCoroutine { continuation ->
            val watcher = launch {
                RequestTimeoutWatcher(true, started, done, ContinuationFallback(this@MinevelRepo, continuation)).watch()
            }
            MinevelRecommendRequest(this@MinevelRepo, scenarioId, limit).invoke(
                RecommendationResultHandler(done, started, {
                    watcher.cancel()
                    ContinuationResumer(this@MinevelRepo, continuation)(it)
                }, this@MinevelRepo, contentType)
            )
        }
    }
}
