/*
 * A cart promotion row wrapping one PromotionList, with view type 21 and span size 0, that always
 * reports PromotionTypeDef.PromotionEngine as its type.
 */
package promotion2

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class EnginePromotionItem(
        promotionList: PromotionList

) : PromotionItem(promotionList) {
    private val promotionType = PromotionTypeDef.PromotionEngine

    override val viewType: Int
        get() = 21
    override val spanSize: Int
        get() = 0

    override fun getPromotionType(): PromotionTypeDef {
        return promotionType
    }
}
