package reviewmodel

import com.torlanix.product.data.SalePageReview
import java.util.Locale

/** The review summary row of the product page: average stars, review count and "see all". */
data class ReviewElement(
    val salePageId: Int,
    val averageStar: Double,
    val reviewCount: Int,
    val showSeeAll: Boolean,
) {
    val starLevelText: String get() = "<b>" + String.format(Locale.US, "%.1f", averageStar) + "</b>"
}

/** One review row; isExpanded keeps the full text shown after the user tapped "more". */
class ReviewItemModel(val review: SalePageReview?, val isLast: Boolean = false) {
    var isExpanded: Boolean = false
}

/** The row shown when the product has no reviews yet. */
class EmptyReviewModel
