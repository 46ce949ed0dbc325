/*
 * Callback for a promotion calculation: a return code, or an error.
 */
package app.promotion.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode

public interface PromotionCalculateListener {
    fun onResult(code: PromotionEngineCalculateReturnCode)
    fun onError()
}
