package com.torlanix.product

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.launch.StringIds
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import com.torlanix.product.data.BundleInfoData
import com.torlanix.product.data.SpecChartViewData
import com.torlanix.product.deliverypayment.DeliveryPaymentDialogFragment
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import ixrorix.IxroRixData
import kotlinx.coroutines.launch
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productinfo.BrandItem
import productinfo.ProductCardInfo
import salepageinfo.SalePageHotList
import status.SalePageStatus

/**
 * Product (sale page) screen, opened through its route with [ProductPageActivityArgs]. It loads the
 * sale page through [ProductPageViewModel] (callSalePageApi) and [ProductPageBinder] shows it: the
 * first screen (pictures, price, options, activities, features) over the second one (description,
 * information, reviews, related products), which a pull up past the first screen's end shows.
 */
class ProductPageActivity : NyBaseActionBarActivity(), PageCallback, ProductTabHost, ProductListener,
    ProductCallback, CmsSearchViewHolder, ShoppingCartAddShoppingCartBtn.CloseListener {

    var productId: Int = 0

    /** The loaded sale page's id; the same as [productId], which reloads use. */
    var salePageId: Int
        get() = productId
        set(value) {
            productId = value
        }

    var salePageWrapper: SalePageWrapper? = null
    val salePageData: SalePageWrapper? get() = salePageWrapper
    var salePageRegularOrder: SalePageRegularOrder? = null
    var salePageListingAdditionalInfo: ProductCardInfo? = null
    var salePageStatus: SalePageStatus? = null
    var isRefreshing: Boolean = false

    /** Whether the page was opened to pick a product for the cart; it then shows no activities or second-screen modules. */
    var isShoppingCart: Boolean = false

    var memberCollectionIds: List<String> = emptyList()
    var applicableActivities: ArrayList<ProductApplicableActivityDetailModel> = arrayListOf()
    var relatedBrandList: List<BrandItem> = emptyList()
    val brandItems: List<BrandItem> get() = relatedBrandList
    var relatedCategoryList: List<RelatedCategory> = emptyList()
    var bundleInfoList: List<BundleInfoData> = emptyList()

    /** Staff board works about the page (the board's, opened in the app) and outfits with it (opened as web pages). */
    var ixroRixRelatedWorks: List<IxroRixData> = emptyList()
    var ixroRixCoordinateItems: List<IxroRixData> = emptyList()
    val jpStaffOutfits: List<IxroRixData> get() = ixroRixRelatedWorks
    val staffOutfits: List<IxroRixData> get() = ixroRixCoordinateItems

    var smartTagInfo: SalePageSmartTagData? = null
    val smartTagData: SalePageSmartTagData? get() = smartTagInfo
    var salePageHotList: SalePageHotList? = null
    val shopCategoryInfo: SalePageHotList? get() = salePageHotList

    var moreInfoHtml: String? = null
    var specChartViewData: SpecChartViewData? = null
    var productImageUrl: String = ""

    /** The share-to-buy attributes of the page and what choosing one does; pages offer none here. */
    class AttributeInfo(val enabled: Boolean, val attributes: List<String>)

    var attributeInfo: AttributeInfo? = null
    var attributeList: ((String) -> Unit)? = null

    /** Whether the description web page is shown zoomed (full screen). */
    val webViewZoomState = MutableLiveData(false)

    var firstScreenFragment: ProductFirstScreenFragment? = null
    var secondScreenFragment: ProductSecondScreenFragment? = null

    val productToolbarHelper by lazy { ProductToolbarHelper(this) }
    val dragLayout = lazy { requireViewById<ProductDragLayout>(com.torlanix.R.id.product_page_drag_layout) }
    val restrictedView = lazy { requireViewById<View>(com.torlanix.R.id.product_page_restricted) }
    val errorView = lazy { requireViewById<TextView>(com.torlanix.R.id.product_page_error) }

    private val dataSource = SalePageDataSource()
    private lateinit var viewModel: ProductPageViewModel

    /** Builds the page's view model over its sale page repo, and the card view model over the page's cards. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val base = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                    ProductPageViewModel::class.java -> ProductPageViewModel(
                        SalePageRepo(dataSource, RecommendProductARepo(this@ProductPageActivity), ProductPageRecommendBRepo(this@ProductPageActivity))
                    ) as T
                    ProductCardViewModel::class.java -> ProductCardViewModelFactory(this@ProductPageActivity, dataSource).create(modelClass)
                    else -> base.create(modelClass, extras)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.torlanix.R.layout.activity_product_page)
        viewModel = ViewModelProvider(this)[ProductPageViewModel::class.java]
        viewModel.salePageState.observe(this) { ProductPageBinder(this).invoke(it) }
        viewModel.productPageErrorState.observe(this) { showError(it.message) }
        viewModel.bundleErrorState.observe(this) { showError(it.displayMessage) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from the second screen goes to the first one; from the first it leaves.
                if (dragLayout.value.isSecondPageShown) {
                    dragLayout.value.showFirstPage()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        reloadProduct(intent.extras?.let { ProductPageActivityArgs.fromBundle(it).salePageId } ?: 0)
    }

    /** Loads sale page [id] and shows it; the last load wins. */
    fun reloadProduct(id: Int) {
        productId = id
        isRefreshing = true
        getLoadingView().visibility = View.VISIBLE
        lifecycleScope.launch {
            callSalePageApi(true, viewModel, id, AppConfig2.getShopId().toString())
            isRefreshing = false
            getLoadingView().visibility = View.GONE
        }
    }

    /** Reads again which of the page's SKUs the member asked to hear about when back in stock. */
    fun refreshBackInStockAlert() {
        if (AppConfig2.AppSettings.backInStockAlertEnabled && AppConfig2.getMemberId().isNotEmpty()) {
            lifecycleScope.launch {
                backInStockAlertCoroutine(true, viewModel, productId.toString(), AppConfig2.getMemberId())
            }
        }
    }

    fun getLoadingView(): View = requireViewById(com.torlanix.R.id.product_page_loading)

    fun getBottomActionBar(): ShoppingCartAddShoppingCartBtn =
        requireViewById<ShoppingCartAddShoppingCartBtn>(com.torlanix.R.id.product_page_add_to_cart).also { it.visibility = View.VISIBLE }

    /** Keeps the shown page's id in the intent, so a page made again (e.g. after rotation) loads the same one. */
    fun onSalePageIdUpdated() {
        intent.putExtras(ProductPageActivityArgs(salePageId).toBundle())
    }

    /** A page that can't be bought (a closed or suspended bundle item) offers no add to cart. */
    fun updateSalePageStatus(status: SalePageStatus) {
        salePageStatus = status
        if (status == SalePageStatus.UnableToBuy) getBottomActionBar().visibility = View.GONE
    }

    fun refreshOptionsMenu() = invalidateOptionsMenu()

    /** The page is shown: its title goes to the action bar. */
    fun onSalePageLoaded() {
        title = salePageWrapper?.title
        setActionBarTitle(salePageWrapper?.title)
    }

    /** The label of an e-coupon whose notice names none of the known kinds. */
    fun getTitle(couponNotify: String): Int = StringIds.frontend_common_my_cytero

    private fun showError(message: String?) {
        isRefreshing = false
        getLoadingView().visibility = View.GONE
        errorView.value.text = getString(com.torlanix.R.string.product_page_load_failed, message ?: "")
        errorView.value.visibility = View.VISIBLE
    }

    override fun showSecondPage() = dragLayout.value.showSecondPage()

    /** Once the first screen's list is past its pictures, the action bar names the product. */
    override fun onListScrolled() {
        val pastPictures = firstScreenFragment?.isScrolledPastViewPager() ?: false
        setActionBarTitle(if (pastPictures) salePageWrapper?.title else "")
    }

    override fun selectTab(index: Int) = showSecondPage()

    /** Shows how the page's product is delivered and paid for. */
    override fun openShippingInfo() {
        DeliveryPaymentDialogFragment().also { it.salePageWrapper = salePageWrapper }
            .show(supportFragmentManager, "DeliveryPayment")
    }

    override fun showSpecChart(specChartViewData: SpecChartViewData?) {
        specChartViewData?.let { showHtml(it.title, it.content) }
    }

    /** Shows the description's HTML zoomable, over the page. */
    override fun updateContent(content: String) = showHtml(salePageWrapper?.title, content)

    private fun showHtml(title: String?, html: String) {
        val webView = WebView(this).apply {
            settings.builtInZoomControls = true
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        AlertDialog.Builder(this).setTitle(title).setView(webView)
            .setOnDismissListener { webViewZoomState.value = false }
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** A closed or unlisted page can't be shown: it says so. */
    override fun onClose() = showError(salePageWrapper?.statusDef)

    companion object {
        /** The description lines that hold text, without their spaces around. */
        @JvmStatic
        fun filterDescriptions(descriptions: Array<String>): Array<String> =
            descriptions.map(String::trim).filter(String::isNotEmpty).toTypedArray()
    }
}
