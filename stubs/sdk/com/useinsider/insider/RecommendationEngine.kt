/* Stand-in for the Insider SDK's recommendation engine callbacks (com.useinsider.insider), which no registry serves. */
package com.useinsider.insider

import org.json.JSONObject

object RecommendationEngine {
    interface SmartRecommendation {
        fun recommendationFinish(recommendationResults: JSONObject)
        fun recommendationFail(statusCode: Int, response: String)
    }
}
