/*
 * A cart promotion row with view type 14 and span size 0 that reports whatever promotion type its
 * creator passed in.
 */
package promotion2

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class NonMatchPromotionItem(promotionList: PromotionList, private val promotionType: PromotionTypeDef) : PromotionItem(promotionList) {

    override val viewType: Int
        get() = 14

    override val spanSize : Int
        get() = 0


    override fun getPromotionType(): PromotionTypeDef = promotionType
}
