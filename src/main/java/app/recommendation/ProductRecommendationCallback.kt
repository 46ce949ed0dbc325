/*
 * Adapts the engine's success and failure callbacks onto one function taking results, status code
 * and response text.
 */
package app.recommendation

import com.useinsider.insider.RecommendationEngine
import kotlin.Function3
import org.json.JSONObject

class ProductRecommendationCallback(
    val requestFinished: Function3<JSONObject?, Int, String, Unit>
) : RecommendationEngine.SmartRecommendation {
    override fun recommendationFinish(recommendationResults: JSONObject) {
        // Success passes status code 0 alongside the results.
        requestFinished.invoke(recommendationResults, 0, "")
    }

    override fun recommendationFail(statusCode: Int, response: String) {
        // Failure passes null results with the engine's status code.
        requestFinished.invoke(null, statusCode, response)
    }
}
