/*
 * Builds the coupon products page in code and acts as the CouponProductView that
 * CouponProductPresenter drives. onCreate builds the presenter from the app component and the
 * route arguments. onViewCreated attaches this view and starts the first load, and onDestroyView
 * detaches it. The presenter feeds coupon data, categories and product items through the view
 * callbacks. The items list holds the rows and refresh draws them. A FrameLayout stacks the
 * scrolling content over an error line, and visibility decides which of the two shows.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.coupon.cytero.CouponServiceFactory
import app.coupon.cytero.CyteRoStatusRepositoryFactory
import app.coupon.di.AppComponentHolder
import app.coupon.di.CouponComponent
import app.coupon.product.CollectDismissClickListener
import app.coupon.product.CouponProductPresenter
import app.coupon.product.CouponProductView
import app.coupon.product.ReloadCouponLambda
import app.launch.StringIds
import com.torlanix.R
import com.torlanix.data.model.category.Category
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.module.coupon.service.CouponService
import couponres.CouponResString
import h8.CouponListItem
import h8.CouponProductItem
import m4.CompositeDisposableHelper
import ra.Coupon2

/**
 * The products a coupon applies to, built in code: the coupon's name and description, its take
 * button while it can be taken, its product categories, the number of products, one row per product
 * and a loading row under them. [CouponProductPresenter] loads the coupon, its categories and its products and drives it.
 */
internal class CouponProductFragment : Fragment(), CouponProductView {
    /**
     * Created in onCreate. Its view is set in onViewCreated and cleared in onDestroyView.
     */
    lateinit var presenter: CouponProductPresenter
    /**
     * Shared with the presenter. It is cleared when the view goes, so the helper can be reused,
     * and disposed only when the fragment itself is destroyed.
     */
    private val disposables = CompositeDisposableHelper()
    /**
     * The last coupon passed to showCollectedCoupon or showShareDialog. The take button and the
     * collect dialog do nothing while it is null.
     */
    var coupon: Coupon2? = null
    /**
     * Feeds refresh, which draws only the CouponProductItem entries, and showEmpty, which checks
     * only whether it is empty.
     */
    private val items = mutableListOf<CouponListItem>()
    /**
     * Null until a category chip is clicked, so no chip starts out selected.
     */
    private var selectedCategoryId: Int? = null

    private lateinit var scrollView: ScrollView
    private lateinit var contentLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var takeButton: Button
    private lateinit var categoriesLayout: LinearLayout
    private lateinit var countView: TextView
    private lateinit var productsLayout: LinearLayout
    private lateinit var emptyView: TextView
    private lateinit var loadingView: View
    private lateinit var errorView: TextView

    /**
     * Reads through to the presenter, so it throws if read before onCreate has set the presenter.
     */
    val shopId: Long get() = presenter.shopId

    /** Set when the page sent the member to log in before a take; the coupon is loaded again when the page shows again. */
    private var loginRequested = false

    fun setLoginRequested(requested: Boolean) {
        loginRequested = requested
    }

    override fun onResume() {
        super.onResume()
        if (loginRequested) {
            // The flag is cleared before reloading, so one login round leads to exactly one
            // reload.
            loginRequested = false
            presenter.loadCouponDetail(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Throws a ClassCastException if the held component is not a CouponComponent.
        val component = (AppComponentHolder.component as CouponComponent).couponComponent
        val service = CouponServiceFactory(component.couponService, component.networkClient, CyteRoStatusRepositoryFactory(component.token),
            component.pageSize, component.session).get() as CouponService
        // A missing id argument is read as 0 by Bundle.getLong, and a missing source as null.
        presenter = CouponProductPresenter(component.couponService.get(), disposables, args.getString(ARG_FROM), args.getLong(ARG_COUPON_ID),
            args.getLong(ARG_STORE_ID), service)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleView = TextView(context)
        subtitleView = TextView(context)
        takeButton = Button(context).apply {
            setText(R.string.coupon_detail_take_button)
            visibility = View.GONE
            // The click does nothing until a coupon has been shown.
            setOnClickListener { coupon?.let { presenter.collectCoupon(it) } }
        }
        categoriesLayout = LinearLayout(context)
        countView = TextView(context)
        productsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        emptyView = TextView(context).apply { setText(CouponResString.coupon_list_empty_title); visibility = View.GONE }
        loadingView = ProgressBar(context).apply { visibility = View.GONE }
        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The order of this list sets the order on screen: the loading row sits under the
            // products, and the empty note comes last.
            listOf(titleView, subtitleView, takeButton, categoriesLayout, countView, productsLayout, loadingView, emptyView).forEach { addView(it) }
        }
        scrollView = ScrollView(context).apply { addView(contentLayout) }
        errorView = TextView(context).apply {
            setText(CouponResString.coupon_common_error_retry)
            visibility = View.GONE
            // Tapping the error line reloads the coupon. showContent hides the line again once
            // data arrives.
            setOnClickListener { presenter.loadCouponDetail(false) }
        }
        return FrameLayout(context).apply { listOf(scrollView, errorView).forEach { addView(it) } }
    }

    /** The page's loading state; the loading row follows it. */
    fun getViewModel() = ViewModelProvider(this)[CouponProductViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed;
        // true shows the loading row and false hides it.
        getViewModel().loading.observe(viewLifecycleOwner) { if (it) showLoading() else hideLoading() }
        // The view is attached before the first load so the presenter's answers have somewhere to
        // go.
        presenter.view = this
        presenter.loadCouponDetail(false)
    }

    override fun onDestroyView() {
        // The view is detached before subscriptions are cleared, so late results can't reach views
        // that are being destroyed.
        presenter.view = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onCouponCount(count: Int) {
        countView.text = getString(R.string.coupon_product_count, count)
    }

    override fun showMessage(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(StringIds.ok, null).show()
    }

    /** No products to list: the coupon itself is all the page shows. */
    override fun showCouponDetail(coupon: Coupon2) {
        // The products layout keeps its old rows until refresh runs again.
        items.clear()
        showCollectedCoupon(coupon)
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    /** The ids are kept with the coupon calls, which read them before fetching them again. */
    override fun showMemberCollectionIds(memberCollectionIds: List<String>) {
        presenter.repo.memberCollectionIds = memberCollectionIds
    }

    override fun showEmpty() {
        // The note shows only while items is empty, so calling this after products have arrived
        // leaves it hidden.
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    /** The share link is ready. */
    override fun onStart() {
        // Runs on every fragment start and hides the loading row, whatever value the view model
        // holds.
        super.onStart()
        hideLoading()
    }

    /** The share link is being made. */
    override fun onFinish() = showLoading()

    override fun showCollectDialog() {
        // Without a coupon there is nothing to confirm, so no dialog opens.
        val coupon = coupon ?: return
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.coupon_product_take_message, coupon.title))
            .setPositiveButton(StringIds.ok) { _, _ -> presenter.collectCoupon(coupon) }
            .setNegativeButton(StringIds.cancel, CollectDismissClickListener(this)).show()
    }

    override fun showCategories(categoryList: List<Category>) {
        // The chips are rebuilt from scratch on each call. A click records the category, redraws
        // the same list so that only the clicked chip is selected, and then reloads with that
        // category's id.
        categoriesLayout.removeAllViews()
        categoryList.forEach { category ->
            categoriesLayout.addView(TextView(requireContext()).apply {
                text = category.name
                // For example, if selectedCategoryId is 3, only the chip whose categoryId is 3 is
                // marked as selected.
                isSelected = category.categoryId == selectedCategoryId
                setOnClickListener { selectCategory(category); showCategories(categoryList); ReloadCouponLambda(presenter)(category.categoryId) }
            })
        }
        categoriesLayout.visibility = View.VISIBLE
    }

    /** A load starts: the empty note waits for its answer. */
    override fun clearCoupon() {
        emptyView.visibility = View.GONE
    }

    /** Shows the products held now. */
    override fun refresh() {
        // Every row is redrawn: each product adds two text views, its title and then its price.
        // Other item types are skipped.
        productsLayout.removeAllViews()
        items.filterIsInstance<CouponProductItem>().forEach { product ->
            productsLayout.addView(TextView(requireContext()).apply { text = product.title })
            // A price of 12.50 shows as "12.5" and 100.00 as "100". toPlainString keeps the second
            // case from showing as "1E+2".
            productsLayout.addView(TextView(requireContext()).apply { text = product.price.stripTrailingZeros().toPlainString() })
        }
    }

    override fun showCouponItems(items: List<CouponListItem>, isNeedFirstLoad: Boolean) {
        // When isNeedFirstLoad is false, the new items replace the old ones; when it is true, they
        // are added after them. Either way nothing is redrawn until refresh runs.
        if (!isNeedFirstLoad) this.items.clear()
        this.items += items
        emptyView.visibility = View.GONE
    }

    override fun showShareDialog(coupon: Coupon2) {
        // Only records the coupon; nothing is shown here.
        this.coupon = coupon
    }

    override fun showRetry() {
        // Hides only the inner content and leaves the scroll view in place, while dismiss hides
        // the scroll view. showContent undoes both.
        contentLayout.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun showCollectError(e: CollectCouponException) {
        showMessage(e.errorMessage.orEmpty())
    }

    override fun setCollectable(isCollectable: Boolean) {
        // showCollectedCoupon can hide the button again afterwards if the coupon is already
        // collected.
        takeButton.visibility = if (isCollectable) View.VISIBLE else View.GONE
    }

    override fun dismiss() {
        scrollView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun showContent() {
        scrollView.visibility = View.VISIBLE
        contentLayout.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    override fun scrollToTop() {
        scrollView.scrollTo(0, 0)
    }

    override fun selectCategory(category: Category) {
        selectedCategoryId = category.categoryId
    }

    override fun showNoCategory() {
        categoriesLayout.visibility = View.GONE
    }

    override fun showCollectedCoupon(coupon: Coupon2) {
        this.coupon = coupon
        titleView.text = coupon.title
        subtitleView.text = coupon.subTitle
        // Only the COLLECTED status changes the button here; for any other status its visibility
        // stays as setCollectable left it.
        if (coupon.status == Coupon2.CouponStatus.COLLECTED) takeButton.visibility = View.GONE
    }

    companion object {
        /**
         * The keys onCreate reads from the arguments, which the activity copies from its intent
         * extras.
         */
        const val ARG_COUPON_ID = "couponId"
        const val ARG_STORE_ID = "storeId"
        const val ARG_FROM = "from"
    }
}
