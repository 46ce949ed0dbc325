package com.torlanix.data.model.promotion.discount


/** Server payload. */
class PromotionDiscount
