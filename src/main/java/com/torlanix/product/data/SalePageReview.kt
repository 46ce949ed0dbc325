package com.torlanix.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One buyer review of a sale page; dateTime is epoch millis. */
@Parcelize
data class SalePageReview(
    val userName: String = "",
    val dateTime: Long = 0L,
    val starLevel: Int = 0,
    val skuName: String = "",
    val content: String = "",
) : Parcelable

/** The review preview of a sale page: whether shown, average stars, total count, first reviews. */
@Parcelize
data class SalePageReviewPreview(
    val isVisible: Boolean = false,
    val averageStar: Double = 0.0,
    val reviewsQty: Int = 0,
    val reviews: List<SalePageReview> = emptyList(),
) : Parcelable
