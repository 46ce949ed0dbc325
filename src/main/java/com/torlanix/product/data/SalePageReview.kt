package com.torlanix.product.data

/** One buyer review of a sale page; dateTime is epoch millis. */
data class SalePageReview(
    val userName: String = "",
    val dateTime: Long = 0L,
    val starLevel: Int = 0,
    val skuName: String = "",
    val content: String = "",
)

/** The review preview of a sale page: whether shown, average stars, total count, first reviews. */
data class SalePageReviewPreview(
    val isVisible: Boolean = false,
    val averageStar: Double = 0.0,
    val reviewsQty: Int = 0,
    val reviews: List<SalePageReview> = emptyList(),
)
