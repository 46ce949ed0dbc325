package com.torlanix.data.model.promotion.basket.item


/** Server payload. */
class BasicBasketItem
