package com.torlanix.data.model.promotionprice


/** Server payload. */
class PricePromotion
