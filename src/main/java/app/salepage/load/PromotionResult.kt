package app.salepage.load

import productinfo.ProductAttribute

/**
 * Whether a product can go to the cart, given its member-restricted promotions and the member's
 * collections (ProductCardPairer). Callers name the four outcomes differently, so each outcome
 * answers to each caller's name:
 * - [NotMatched] (also [Addable], [BundleResultC]): nothing restricts the purchase;
 * - [Matched] (an [AddableInPromotion], [BundleResultA]): the member is in the one restricted promotion;
 * - [MultipleMatched] (a [SelectPromotion], [BundleResultB]): several apply, the member picks one;
 * - [NeedSalePage] (also [GoToSalePage], [BundleResultNone]): the member is in none, the sale page explains.
 */
sealed class PromotionResult {
    object NotMatched : PromotionResult()

    sealed class AddableInPromotion(val promotion: ProductAttribute) : PromotionResult()
    sealed class BundleResultA(promotion: ProductAttribute) : AddableInPromotion(promotion)
    class Matched(promotion: ProductAttribute) : BundleResultA(promotion)

    sealed class SelectPromotion(val promotionList: List<ProductAttribute>) : PromotionResult()
    sealed class BundleResultB(promotionList: List<ProductAttribute>) : SelectPromotion(promotionList) {
        val bundle: List<ProductAttribute> get() = promotionList
    }
    class MultipleMatched(items: List<ProductAttribute>) : BundleResultB(items) {
        val items: List<ProductAttribute> get() = promotionList
    }

    object NeedSalePage : PromotionResult()

    companion object {
        val Addable: PromotionResult get() = NotMatched
        val BundleResultC: PromotionResult get() = NotMatched
        val GoToSalePage: PromotionResult get() = NeedSalePage
        val BundleResultNone: PromotionResult get() = NeedSalePage
    }
}
