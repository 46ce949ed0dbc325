/*
 * Wraps one recommendation request as a function that takes its completion callback. Invoking it
 * asks the repository's quantumGraph client for recommendations for the stored scenario id, with a
 * request body built from the limit.
 */
package app.minevel

import com.quantumgraph.sdk.CompletionHandler
import org.json.JSONObject

class MinevelRecommendRequest(
    private val repository: MinevelRepo,
    private val scenarioId: String,
    private val limit: Int
) : ((JSONObject?, String, String, String) -> Unit) -> Unit {

    override fun invoke(requestFinished: (JSONObject?, String, String, String) -> Unit) {
        requestRecommendations(requestFinished)
    }

    fun requestRecommendations(
        requestFinished: (json: JSONObject?, scenarioId: String, title: String, viewFrom: String) -> Unit
    ) {
        repository.quantumGraph().getRecommendationWithScenarioId(
            scenarioId,
            repository.requestJson(limit),
            Callback(requestFinished)
        )
    }

    /**
     * Adapts the SDK's CompletionHandler to the Kotlin function type and forwards all four values
     * unchanged, including a null response.
     */
    private class Callback(
        private val requestFinished: (json: JSONObject?, scenarioId: String, title: String, viewFrom: String) -> Unit
    ) : CompletionHandler {
        override fun onComplete(response: JSONObject?, scenarioId: String, title: String, viewFrom: String) {
            requestFinished(response, scenarioId, title, viewFrom)
        }
    }
}
