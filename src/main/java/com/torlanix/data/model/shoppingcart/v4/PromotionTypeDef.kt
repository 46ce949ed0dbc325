/*
 * Kinds of promotion the cart can carry, such as reach-quantity.
 */
package com.torlanix.data.model.shoppingcart.v4


enum class PromotionTypeDef {
    ReachQty, TotalPrice, TotalQty, PromotionEngine
}
