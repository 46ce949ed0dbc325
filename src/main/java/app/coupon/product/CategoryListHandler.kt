package app.coupon.product

import com.torlanix.data.model.category.Category
import io.reactivex.Single

/**
 * Selects the category with id 0 and shows either the category list or the
 * "no category" view.
 */
internal class CategoryListHandler(private val parent: CouponProductPresenter) : (List<Category>) -> Single<Int> {

    override fun invoke(categoryList: List<Category>): Single<Int> {
        // Category id 0 is treated as the "all" entry; when it is absent nothing is selected.
        val allCategory = categoryList.firstOrNull { it.categoryId == 0 }
        val v = parent.view
        allCategory?.let { v?.selectCategory(it) }

        // Categories are shown only when there are any and the coupon is not drawable
        val shouldShow = categoryList.isNotEmpty() && !parent.isDrawable(parent.coupon)
        // An empty list or a drawable coupon shows the no-category view instead.
        if (shouldShow) {
            v?.showCategories(categoryList)
        } else {
            v?.showNoCategory()
        }
        // Always emits 0 in practice: either the found id 0 or the fallback 0.
        return Single.just(allCategory?.categoryId ?: 0)
    }
}
