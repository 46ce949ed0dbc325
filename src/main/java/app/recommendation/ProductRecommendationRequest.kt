package app.recommendation

import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
import org.json.JSONObject

/**
 * Requests smart recommendations for a product and hands the result to the given callback
 */
class ProductRecommendationRequest(
    val insider: Insider,
    val product: InsiderProduct,
    val position: Int,
    val repository: RecommendationRepository,
) : (Function3<JSONObject?,Int,String,Unit>) -> Unit {
    
    /**
     * Method to call Insider.getSmartRecommendationWithProduct
     */
    override fun invoke(requestFinished: Function3<JSONObject?, Int, String, Unit>) {
        // The user id is read from the repository on every invoke, not captured at construction,
        // so each call sends the current value.
        insider.getSmartRecommendationWithProduct(
            product,
            position,
            repository.getUserId(),
            ProductRecommendationCallback(requestFinished)
        )
    }
    
}
