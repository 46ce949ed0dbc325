package app.recommendation

import com.useinsider.insider.Insider
import org.json.JSONObject

/**
 * Requests smart recommendations and hands the result to the given callback
 */
class SmartRecommendationRequestThird(
    val insider: Insider,
    val category: Int,
    val repository: RecommendationRepository,
) : (Function3<JSONObject?, Int, String, Unit>) -> Unit {

    /**
     * Method to call Insider.getSmartRecommendation
     */
    override fun invoke(requestFinished: Function3<JSONObject?, Int, String, Unit>) {
        // The user id and language are read on each invoke, so the request uses their current
        // values.
        insider.getSmartRecommendation(
            category,
            repository.getUserId(),
            repository.getLanguage(),
            SmartRecommendationCallbackThird(requestFinished)
        )
    }

}
