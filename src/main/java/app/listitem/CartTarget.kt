package app.listitem

import productinfo.ProductCardInfo

/** A category product list that takes its product cards' actions ([CategoryToggleAction] hands each card on with false). */
interface CartTarget {
    fun handleProductCard(card: ProductCardInfo, enabled: Boolean)
}
