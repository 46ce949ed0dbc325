package com.torlanix.data.model.shoppingcart.v4

/** Something that exposes a cart promotion. */
interface IPromotionListWrapper {
    val promotionList: PromotionList
}
