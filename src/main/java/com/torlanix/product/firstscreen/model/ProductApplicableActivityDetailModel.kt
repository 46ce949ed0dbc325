package com.torlanix.product.firstscreen.model

/**
 * One thing that applies to a product, listed on its page: a gift that comes with it, an
 * e-coupon for it or a promotion it is in; [id] is the gift's sale page, the coupon's or the
 * promotion's id.
 */
class ProductApplicableActivityDetailModel {
    enum class ActivityType { Gift, Cytero, Promotion }

    var title: String? = null
    var tag: String? = null
    var imageUrl: String? = null
    var quantity: Int = 0
    var type: ActivityType = ActivityType.Promotion
    var id: Long = 0L
    var isPromotionEngine: Boolean = false
}
