/*
 * Contract that the coupon product presenter drives to update its screen: loading, content, empty
 * and retry states; coupon detail, title, count and list items; the category list or the
 * no-category view; collect dialogs, results and errors; sharing; and scrolling, refreshing and
 * dismissal. Handlers such as CategoryListHandler reach it through parent.view with safe calls, so
 * a call is skipped when no view is attached.
 */
package app.coupon.product

import com.torlanix.data.model.category.Category
import com.torlanix.module.coupon.service.CollectCouponException
import h8.CouponListItem
import ra.Coupon2

internal interface CouponProductView {

    fun onCouponCount(count: Int)

    fun showMessage(message: String)

    fun showCouponDetail(coupon: Coupon2)

    fun showTitle(title: String)

    fun showMemberCollectionIds(memberCollectionIds: List<String>)

    fun showEmpty()

    fun hideLoading()

    fun showLoading()

    fun onStart()

    fun onFinish()

    fun showCollectDialog()

    fun showCategories(categoryList: List<Category>)

    fun clearCoupon()

    fun refresh()

    fun showCouponItems(items: List<CouponListItem>, isNeedFirstLoad: Boolean)

    fun showShareDialog(coupon: Coupon2)

    fun showRetry()

    fun showCollectError(e: CollectCouponException)

    fun setCollectable(isCollectable: Boolean)

    fun dismiss()

    fun showContent()

    fun scrollToTop()

    fun selectCategory(category: Category)

    fun showNoCategory()

    fun showCollectedCoupon(coupon: Coupon2)
}
