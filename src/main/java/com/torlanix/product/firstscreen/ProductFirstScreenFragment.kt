/*
 * Builds the first scrolling screen of a product sale page as one RecyclerView list, one row per
 * section. onCreateView reads the launch arguments and creates the activity-scoped view models,
 * the recycler view and an empty ProductAdapter. onViewCreated then calls bindProductData, which
 * copies the loaded sale page data from the host ProductPageActivity, registers
 * element-to-view-holder mappings on the adapter and appends each visible section in on-screen
 * order. Host callbacks are picked up in onAttach and cleared in onDetach. The scroll offset and
 * pager height go through the saved state bundle, and isScrolledPastViewPager compares the scroll
 * offset with the image pager's height.
 */
package com.torlanix.product.firstscreen

import activityitem.ApplicableActivityDetailElement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds

import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.salepage.RegularOrderProvider
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.PageCallback
import com.torlanix.product.ProductBaseAdapter
import com.torlanix.product.ProductCallback
import com.torlanix.product.ProductItemDecoration
import com.torlanix.product.ProductListener
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.ProductRecyclerView
import com.torlanix.product.ProductPageViewModel as ProductViewModel
import com.torlanix.product.data.SalePageAddOnsInfo
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import com.torlanix.product.deliverypayment.DeliveryPaymentDialogFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

import java.util.stream.Collectors

import listutil.EmptyListHolder

import productcard.viewmodel.ProductCardViewModel

import product.firstscreen.viewholder.AddOnsViewHolder
import productholder.ApplicableActivityDetailViewHolder
import product.firstscreen.viewholder.CartTarget as BrandTagViewHolder
import productholder.DeliveryPaymentViewHolder
import productholder.DividerViewHolder
import product.firstscreen.viewholder.OptionsBarTitleViewHolder
import product.firstscreen.viewholder.OrderInstructionFragment
import productholder.PleasePullUpViewHolder
import productholder.ProductAdViewHolder
import productholder.RecommendProductViewHolder
import product.firstscreen.viewholder.SalePageBundleViewHolder
import product.firstscreen.viewholder.SeeAllViewHolder
import productholder.SmartTagViewHolder
import productholder.SpecChartViewHolder
import product.firstscreen.viewholder.IxroRixViewHolder
import productholder.StoreStockQueryViewHolder

import elements.AddOnsElement
import elements.BrandSectionElement
import productitem.DescriptionElement
import productitem.DividerElement
import elements.OptionsBarTitleElement
import productitem.OrderInstructionElement
import productitem.PayProfileElement
import productitem.PleasePullUpElement
import productitem.ProductInfoElement
import productitem.RecommendProductElement
import elements.SalePageBundleElement
import elements.SeeAllElement
import productitem.SmartTagModuleElement
import productitem.SpecChartElement
import elements.StaffBoardElement

import productscreen.AddOnsProductMapper
import productscreen.DeliveryPaymentListener as DeliveryPaymentListenerImpl
import productscreen.OptionsBarListenerImpl
import productscreen.PageChangeListener as PageChangeListenerImpl
import productscreen.ProductAdapter
import productscreen.ProductFragmentRefA
import productscreen.ProductFragmentRefB
import productscreen.ProductLinkListener as ProductLinkListenerImpl
import productscreen.ProductPagerParallaxListener
import productscreen.ProductScrollListener as ProductScrollListenerImpl
import productscreen.ProductStateObserver
import productscreen.ProductTabSelectListener as ProductTabSelectListenerImpl
import productscreen.ShippingInfoListener as ShippingInfoListenerImpl
import productscreen.SpecChartListener as SpecChartListenerImpl
import productscreen.IxroRixDetailHandler as IxroRixDetailHandlerImpl
import productscreen.IxroRixShareHandler as IxroRixShareHandlerImpl
import productscreen.StoreStockQueryListener as StoreStockQueryListenerImpl

import status.SalePageStatus

import model.StaffBoardData as StaffOutfit

import simpleholder.DottedTextViewHolder
import simpleholder.SimpleHeaderViewHolder

import productref.ProductCodeRef
import productref.ProductNameRef

import app.view.util.DensityUtils
import app.view.util.ElevationMode

import app.api.WebUrlBuilder

/**
 * Fragment showing the product pager, ordering options, delivery, activities, descriptions, tags,
 * recommendations and staff boards for one sale page.
 */
class ProductFirstScreenFragment : ActionBarFragment() {

    /**
     * Page index read from the "resultExtraPageIndex" extra when request code 1 returns RESULT_OK.
     * It is sent as the change payload for every row in onActivityResult and onResume.
     */
    var selectedPageIndex: Int = 0
    @JvmField var isShoppingCart = false
    /**
     * Read from the arguments as a Serializable and handed unchanged to the product info row; null
     * when the argument is absent.
     */
    var regularOrderProvider: RegularOrderProvider? = null
    /**
     * Scoped to the host activity, so it is the same instance the activity and its other fragments
     * get. bindProductData reads the recommendation state from it, so it must be set in
     * onCreateView first.
     */
    var productViewModel: ProductViewModel? = null
    /**
     * Also activity-scoped; onResume calls loadCards on it every time the fragment resumes.
     */
    var sharedViewModel: ProductCardViewModel? = null
    /**
     * Set in onCreateView from the inflated layout and given a LinearLayoutManager there; the
     * adapter is attached to it only at the end of bindProductData.
     */
    var recyclerView: ProductRecyclerView? = null
    @JvmField var deliveryPaymentDialog: DeliveryPaymentDialogFragment? = null
    /**
     * Created empty in onCreateView; all registrations and rows are added in bindProductData.
     */
    var adapter: ProductAdapter? = null
    @JvmField var salePageId: Int = 0
    /**
     * Copy of the activity's wrapper taken in bindProductData. It stays null when the activity has
     * no wrapper yet, because bindProductData returns before touching it.
     */
    @JvmField var salePageWrapper: SalePageWrapper? = null
    /**
     * Outfits for the first staff board, which uses the share handler; copied from the activity.
     */
    var jpStaffOutfitList: List<StaffOutfit>? = null
    /**
     * Outfits for the second staff board, which uses the detail handler; copied from the activity.
     */
    var staffOutfitList: List<StaffOutfit>? = null
    var smartTagData: SalePageSmartTagData? = null
    /**
     * Derived from the wrapper's statusDef in bindProductData and used only to decide whether the
     * order instruction row is orderable.
     */
    var saleStatus: SalePageStatus? = null
    /**
     * Copied from the wrapper; when true, the order instruction row is never orderable, whatever
     * the status.
     */
    var isShareToBuyFlag = false
    /**
     * After bindProductData this is the activity's own list object, not a copy, so changes made
     * through either reference are seen by both.
     */
    var applicableActivities: ArrayList<ProductApplicableActivityDetailModel> = arrayListOf()
    var tags: ArrayList<String>? = null
    var descriptions: Array<String>? = null
    var ads: Array<String>? = null
    /**
     * Fallback preview with no reviews (false, 0.0, 0, empty list); it is replaced only when the
     * arguments carry a non-null preview.
     */
    var reviewPreview: SalePageReviewPreview = SalePageReviewPreview(
        false,
        0.0,
        0,
        EmptyListHolder.EMPTY
    )
    /**
     * Defaults to 0 when the argument is missing; copied into the product info row.
     */
    var stockQty: Int = 0
    /**
     * Refers to the order instruction row only when the page has SKUs; otherwise it keeps its
     * previous value, which is null on a fresh fragment.
     */
    var orderInstructionElement: OrderInstructionElement? = null
    /**
     * Set in onAttach only when the host implements ProductListener, and reset to null in
     * onDetach.
     */
    @JvmField var productListener: ProductListener? = null
    @JvmField var productCallback: ProductCallback? = null
    @JvmField var pageCallback: PageCallback? = null
    /**
     * When non-null, bindProductData both registers the spec chart view holder and adds the spec
     * chart row with a divider.
     */
    @JvmField var specChartViewData: SpecChartViewData? = null
    /**
     * Add-ons data from the arguments; a row is added only when its add-ons list is non-empty.
     */
    var addOnsInfo: SalePageAddOnsInfo? = null
    /**
     * Bundle entries from the arguments; used only when the sale page bundle feature is enabled
     * and the list is non-empty.
     */
    var bundleInfo: ArrayList<Parcelable>? = null

    override fun getPageLevel(): ElevationMode = ElevationMode.DontChange

    /**
     * The threshold is two thirds of the pager height. That height is measured from the live pager
     * view when the product info row is laid out, and otherwise comes from the recycler view's
     * cached height. Example: a 900 px pager gives a threshold of 600. A scroll offset of 450
     * gives a ratio of 0.75 and returns false, while 600 gives 1.0 and returns true.
     */
    fun isScrolledPastViewPager(): Boolean {
        val adapter = this.adapter
        val recyclerView = this.recyclerView

        // The threshold is two thirds of the pager height.
        val viewPagerHeight = if (adapter != null && recyclerView != null) {
            // Adapter position of the product info row, which holds the image pager.
            val productInfoItemPosition = adapter
                .positionOf(ProductInfoElement::class.java)

            // findViewByPosition returns null when that row is not currently laid out, for
            // instance after it has scrolled out of view. In that case the cached height is used
            // instead.
            val productInfoItemView = recyclerView.layoutManager!!.findViewByPosition(
                productInfoItemPosition
            )

            if (productInfoItemView != null) {
                val pagerParallax = productInfoItemView.findViewById<View>(
                    ResourceIds.viewholder_product_pager_pager
                )

                if (pagerParallax != null) {
                    // Side effect: the freshly measured height is stored on the recycler view each
                    // time this check runs while the row is visible.
                    recyclerView.viewPagerHeight = pagerParallax.measuredHeight
                    // Integer arithmetic truncates, so a 1000 px pager gives 2000 / 3 = 666.
                    Math.max(pagerParallax.measuredHeight * 2 / 3, 0)
                } else {
                    0
                }
            } else {
                // Used while the product info row is off screen. A cache of 0 or less means no
                // height is known.
                val viewPagerCacheHeight = recyclerView.viewPagerCacheHeight
                if (viewPagerCacheHeight > 0) {
                    Math.max(viewPagerCacheHeight * 2 / 3, 0)
                } else {
                    0
                }
            }
        } else {
            0
        }
        // With no usable height (no adapter or recycler view, no pager view, or an empty cache),
        // the screen counts as scrolled past the pager.
        if (viewPagerHeight <= 0) {
            return true
        }

        // Converted to float so the ratio is not truncated. For example, 665 / 666 stays below 1
        // and returns false.
        val computedScrollY = (this.recyclerView?.computedScrollY ?: 0).toFloat()
        val alpha = computedScrollY / viewPagerHeight
        return alpha >= 1f
    }

    /**
     * Fills the adapter from the host activity's loaded data and attaches it to the recycler view.
     * It relies on onCreateView having set adapter, recyclerView and productViewModel, because all
     * three are dereferenced with !!. The order of the addItem calls is the order of the rows on
     * screen. The activity-detail rows are the exception: they are appended straight to the data
     * source.
     */
    fun bindProductData() {
        // The host must be a ProductPageActivity; with any other host this cast throws a
        // ClassCastException.
        val activity = activity as ProductPageActivity
        if (activity.salePageWrapper == null) {
            return
        }

        salePageWrapper = activity.salePageWrapper
        jpStaffOutfitList = activity.jpStaffOutfits
        staffOutfitList = activity.staffOutfits
        smartTagData = activity.smartTagData
        // The fragment's own list (not one already shared with the activity) is cleared and then
        // replaced with the activity's list, so this fragment and the activity share one list
        // object afterwards.
        if (applicableActivities !== activity.applicableActivities) {
            applicableActivities.clear()
        }
        applicableActivities = activity.applicableActivities
        // Converted once here; the canOrder check below compares against this value.
        saleStatus = SalePageStatus.valueOf(salePageWrapper!!.statusDef)
        isShareToBuyFlag = salePageWrapper!!.isShareToBuy
        // Inside apply, unqualified names such as register, addItem, dataSource and items resolve
        // to the adapter. Fragment members are therefore read through
        // this@ProductFirstScreenFragment.
        adapter!!.apply {
            // Each register call pairs an element class with a view holder class, a layout id and
            // an optional listener built around this fragment.
            register(
                ProductInfoElement::class.java,
                OrderInstructionFragment::class.java,
                ContentLayoutIds.viewholder_product_pager,
                null
            )
            register(
                OrderInstructionElement::class.java,
                StoreStockQueryViewHolder::class.java,
                ContentLayoutIds.viewholder_product_options_bar,
                OptionsBarListenerImpl(this@ProductFirstScreenFragment)
            )
            // Guarded by the same feature check as the bundle row added further down, so the
            // registration and the row appear together.
            if (AppConfig.getInstance().isSalePageBundleEnabled()) {
                register(
                    SalePageBundleElement::class.java,
                    SalePageBundleViewHolder::class.java,
                    ContentLayoutIds.viewholder_salepage_bundle,
                    null
                )
            }
            // Same condition as the spec chart row below: registration and row depend on
            // specChartViewData being non-null.
            if (specChartViewData != null) {
                register(
                    SpecChartElement::class.java,
                    SpecChartViewHolder::class.java,
                    ContentLayoutIds.viewholder_product_options_bar,
                    SpecChartListenerImpl(this@ProductFirstScreenFragment)
                )
            }
            // The store stock query listener is attached to the options bar title row, which is
            // added only when that feature is enabled.
            register(
                OptionsBarTitleElement::class.java,
                OptionsBarTitleViewHolder::class.java,
                ContentLayoutIds.viewholder_product_options_bar,
                StoreStockQueryListenerImpl(this@ProductFirstScreenFragment)
            )

            // The delivery and payment row is registered unconditionally, and its row is always
            // added.
            register(
                PayProfileElement::class.java,
                DeliveryPaymentViewHolder::class.java,
                ContentLayoutIds.viewholder_product_delivery,
                DeliveryPaymentListenerImpl(this@ProductFirstScreenFragment)
            )

            register(
                SeeAllElement::class.java,
                SeeAllViewHolder::class.java,
                ContentLayoutIds.viewholder_product_applicable_activity_header,
                null
            )

            // Each detail row gets a link listener bound to this fragment.
            register(
                ApplicableActivityDetailElement::class.java,
                ApplicableActivityDetailViewHolder::class.java,
                ContentLayoutIds.viewholder_product_applicable_activity_detail,
                ProductLinkListenerImpl(this@ProductFirstScreenFragment)
            )

            register(
                DescriptionElement::class.java,
                ProductAdViewHolder::class.java,
                ContentLayoutIds.viewholder_product_ad,
                null
            )

            register(
                BrandSectionElement::class.java,
                BrandTagViewHolder::class.java,
                ContentLayoutIds.viewholder_product_brand_tag,
                null
            )

            register(
                ProductNameRef::class.java,
                SimpleHeaderViewHolder::class.java,
                ContentLayoutIds.viewholder_product_simple_header,
                null
            )

            register(
                ProductCodeRef::class.java,
                DottedTextViewHolder::class.java,
                ContentLayoutIds.viewholder_product_dotted_textview,
                null
            )
            register(
                StaffBoardElement::class.java,
                IxroRixViewHolder::class.java,
                ContentLayoutIds.viewholder_compose_product_board_module,
                null
            )
            register(
                AddOnsElement::class.java,
                AddOnsViewHolder::class.java,
                ContentLayoutIds.viewholder_product_add_ons,
                null
            )
            register(
                SmartTagModuleElement::class.java,
                SmartTagViewHolder::class.java,
                ContentLayoutIds.viewholder_product_smart_tag_module,
                null
            )

            register(
                RecommendProductElement::class.java,
                RecommendProductViewHolder::class.java,
                ContentLayoutIds.viewholder_product_recommend_product,
                null
            )

            // The pull-up row is the last row added and is the only one bound to the page-change
            // listener.
            register(
                PleasePullUpElement::class.java,
                PleasePullUpViewHolder::class.java,
                ContentLayoutIds.viewholder_product_please_pull_up,
                PageChangeListenerImpl(this@ProductFirstScreenFragment)
            )
            register(
                DividerElement::class.java,
                DividerViewHolder::class.java,
                ContentLayoutIds.viewholder_product_divider,
                null
            )

            // The locals copy fragment fields so that the element setup below reads them without
            // qualifying each access.
            val salePageId = this@ProductFirstScreenFragment.salePageId
            val salePageInfo = this@ProductFirstScreenFragment.salePageWrapper!!
            val tags = this@ProductFirstScreenFragment.tags
            val reviewPreview = this@ProductFirstScreenFragment.reviewPreview
            val stockQty = this@ProductFirstScreenFragment.stockQty
            val regularOrderProvider = this@ProductFirstScreenFragment.regularOrderProvider
            val onSelectAttributeListener = activity.attributeList
            val attributeInfo = activity.attributeInfo
            val modeType = salePageInfo.isShowTelriNexList
            // The URL is built only when the page asks for the list. It is made from the current
            // environment's host, the page's list path and the shop id as the shopId query
            // parameter. Otherwise the row gets null.
            val telriNexUrl = if (modeType) {
                "https://${WebUrlBuilder.environment.getHost()}${salePageInfo.telriNexListUri}?shopId=${AppConfig2.getShopId()}"
            } else {
                null
            }
            // A missing attribute info leaves an empty attribute list.
            val attributeList = attributeInfo?.attributes ?: listOf()

            // The product info row carries the pager and the page's pricing, stock, pickup, tag
            // and attribute data, all copied field by field from the wrapper and the locals above.
            val productInfoElement = ProductInfoElement(0)
            productInfoElement.salePageId = salePageId
            productInfoElement.telriNexUrl = telriNexUrl
            productInfoElement.imageList = salePageInfo.imageList
            productInfoElement.title = salePageInfo.title
            productInfoElement.price = salePageInfo.price
            productInfoElement.minPrice = salePageInfo.minPrice
            productInfoElement.maxPrice = salePageInfo.maxPrice
            productInfoElement.suggestPrice = salePageInfo.suggestPrice
            productInfoElement.minSuggestPrice = salePageInfo.minSuggestPrice
            productInfoElement.statusDef = salePageInfo.statusDef
            productInfoElement.hasDiscount = salePageInfo.isDisplayExcludeCyteRoDiscount
            productInfoElement.showSoldQty = salePageInfo.isShowSoldQty
            productInfoElement.soldQty = salePageInfo.soldQty
            productInfoElement.majorList = salePageInfo.majorList
            productInfoElement.sellingStartDateTime = salePageInfo.sellingStartDateTime
            productInfoElement.tags = tags
            productInfoElement.firstScreenLeadingYoutubeURL = salePageInfo.firstScreenLeadingYoutubeURL
            productInfoElement.firstScreenTailingYoutubeURL = salePageInfo.firstScreenTailingYoutubeURL
            productInfoElement.isPurchaseExtra = salePageInfo.isPurchaseExtra
            productInfoElement.purchaseExtraAmountThreshold = salePageInfo.purchaseExtraAmountThreshold
            productInfoElement.isHiddenSalePage = salePageInfo.isHiddenSalePage
            // hasSKU is a method on the wrapper, not a stored flag; the same call also decides
            // below whether the order instruction row is added.
            productInfoElement.hasSKU = salePageInfo.hasSKU()
            productInfoElement.showStockQty = salePageInfo.isShowStockQty
            productInfoElement.stockQty = stockQty
            productInfoElement.isPointsPayProduct = salePageInfo.isPointsPayProduct
            productInfoElement.pointsPayPairs = salePageInfo.pointsPayPairs
            productInfoElement.isEnableBookingPickupDate = salePageInfo.isEnableBookingPickupDate
            productInfoElement.prepareDays = salePageInfo.prepareDays
            productInfoElement.availablePickupStartDateTime = salePageInfo.availablePickupStartDateTime
            productInfoElement.availablePickupEndDateTime = salePageInfo.availablePickupEndDateTime
            productInfoElement.locationId = salePageInfo.locationId
            productInfoElement.skuPropertySetList = salePageInfo.skuPropertySetList
            productInfoElement.reviewPreview = reviewPreview
            productInfoElement.regularOrderProvider = regularOrderProvider
            productInfoElement.displayTagGroups = salePageInfo.displayTagGroups
            productInfoElement.listingStartDateTime = salePageInfo.listingStartDateTime
            productInfoElement.isShowSellingStartDateTime = salePageInfo.isShowSellingStartDateTime
            productInfoElement.enableIsComingSoon = salePageInfo.enableIsComingSoon()
            productInfoElement.salePageGroup = salePageInfo.salePageGroup
            productInfoElement.promotionPriceList = salePageInfo.promotionPriceList
            // The attribute listener and attribute info come from the host activity, not from the
            // wrapper.
            productInfoElement.onSelectAttributeListener = onSelectAttributeListener
            productInfoElement.isShareToBuy = salePageInfo.isShareToBuy
            productInfoElement.attributeList = attributeList

            // Pixel values for the two spacings used between rows, computed from the current
            // display metrics.
            val spacing8dp = DensityUtils.dpToPx(
                8f, requireContext().resources.displayMetrics
            )
            val spacing32dp = DensityUtils.dpToPx(
                32f, requireContext().resources.displayMetrics
            )

            // The product info row is always the first row, with all three spacing arguments set
            // to 0.
            addItem(productInfoElement, 0, 0, 0)

            // Pages without SKUs get neither the order instruction row nor the divider after it.
            if (salePageWrapper!!.hasSKU()) {
                val status = saleStatus
                // Orderable when the status is Normal or NoStart, or when it is SoldOut and
                // soldOutActionType equals the back-in-stock alert value ignoring case, and only
                // if the page is not share-to-buy. Example: SoldOut with the alert action gives
                // true, SoldOut with any other action gives false, and Normal on a share-to-buy
                // page gives false.
                val canOrder = ((status == SalePageStatus.Normal ||
                        status == SalePageStatus.NoStart ||
                        (status == SalePageStatus.SoldOut && salePageWrapper!!.soldOutActionType.equals(
                            BackInStockStatus.BACK_IN_STOCK_ALERT.value,
                            ignoreCase = true
                        ))
                        )
                        && !isShareToBuyFlag)
                val instructionElement = OrderInstructionElement()
                instructionElement.isOrderable = canOrder
                // Kept on the fragment so the same element instance stays reachable after binding.
                orderInstructionElement = instructionElement
                addItem(instructionElement, 0, spacing8dp, 0)
                addItem(DividerElement(), 0, spacing8dp, 0)
            }

            // The bundle row needs both the feature flag and a non-empty bundle list; the sale
            // page id is passed to it as a string.
            if (AppConfig.getInstance().isSalePageBundleEnabled()) {
                val bundleInfo = this@ProductFirstScreenFragment.bundleInfo
                if (bundleInfo != null && bundleInfo.isNotEmpty()) {
                    val saleId = salePageId.toString()
                    addItem(
                        SalePageBundleElement(
                            saleId,
                            bundleInfo,
                            salePageWrapper!!.isShareToBuy
                        ),
                        0, spacing32dp, 0
                    )
                }
            }

            // The spec chart content is wrapped in its own row and followed by a divider.
            if (specChartViewData != null) {
                val viewData = specChartViewData!!.content
                addItem(SpecChartElement(viewData), 0, spacing8dp, 0)
                addItem(DividerElement(), 0, spacing8dp, 0)
            }

            // Title row for the store stock query plus a divider, shown only when the feature
            // config enables it.
            if (AppConfig2.getFeatureConfig().storeStockQueryEnabled) {
                addItem(
                    OptionsBarTitleElement(getString(StringIds.store_stock_query_title)),
                    0, spacing8dp, 0
                )
                addItem(DividerElement(), 0, spacing8dp, 0)
            }

            // Always added: carries the pay profile types and the free shipping tag from the
            // wrapper.
            val payProfileTypeList = salePageWrapper!!.payProfileTypeList
            val freeShipping = salePageWrapper!!.freeShippingTag
            val payProfileElement = PayProfileElement()
            payProfileElement.payProfileTypeList = payProfileTypeList
            payProfileElement.freeShippingTag = freeShipping
            addItem(payProfileElement, 0, spacing8dp, 0)

            // The header gets the full count and list, while at most five detail rows follow it.
            // Example: eight activities give a header count of 8 and five detail rows for entries
            // 0 to 4.
            if (applicableActivities.size > 0) {
                val listSize = applicableActivities.size
                val seeAllElement = SeeAllElement(0)
                seeAllElement.activityCount = listSize
                seeAllElement.activities = applicableActivities
                addItem(seeAllElement, 0, spacing32dp, 0)

                // At most five applicable activities are listed inline.
                val elements = ArrayList<ApplicableActivityDetailElement>()
                val detailCount = Math.min(5, applicableActivities.size)
                for (i in 0 until detailCount) {
                    elements.add(
                        ApplicableActivityDetailElement(
                            applicableActivities[i]
                        )
                    )
                }

                // The detail rows are appended directly to dataSource.entries rather than through
                // addItem. One ProductItem with spacing8dp is appended to items for each of them,
                // in the same order.
                dataSource.entries.addAll(elements)
                repeat(elements.size) {
                    items.add(ProductBaseAdapter.ProductItem(0, spacing8dp, 0))
                }
            }

            // Each add-ons entry is converted by AddOnsProductMapper, and the results are
            // collected into the list the row shows.
            addOnsInfo?.let {
                if (it.addOnsList.size != 0) {
                    val element = AddOnsElement(
                        salePageId,
                        it.addOnsCount,
                        it.addOnsList.stream().map(AddOnsProductMapper()).collect(Collectors.toList())
                    )
                    addItem(element, 0, spacing32dp, 0)
                }
            }
            // The brand section is added only when the host activity has brand items.
            if (activity.brandItems.isNotEmpty()) {
                val element =
                    BrandSectionElement(salePageId.toString(), activity.brandItems)
                addItem(element, 0, spacing32dp, 0)
            }
            if (ads == null || ads!!.isNotEmpty() || descriptions == null || descriptions!!.isNotEmpty()) {
                // Ad lines are joined with newlines into a single description row. The final
                // newline is removed, so ["a", "b"] becomes "a\nb".
                if (ads == null || ads!!.isNotEmpty()) {
                    val adBuilder = StringBuilder()
                    for (ad in ads!!) {
                        adBuilder.append(ad)
                        adBuilder.append("\n")
                    }
                    adBuilder.deleteCharAt(adBuilder.length - 1)
                    val element = DescriptionElement()
                    element.text = adBuilder.toString()
                    addItem(element, 0, spacing32dp, 0)
                }

                // A product features header is added first, followed by one dotted text row per
                // description line in array order.
                if (descriptions == null || descriptions!!.isNotEmpty()) {
                    addItem(
                        ProductNameRef(getString(StringIds.product_features)),
                        0, spacing32dp, 0
                    )
                    for (description in descriptions!!) {
                        addItem(
                            ProductCodeRef(description), 0, spacing8dp, 0
                        )
                    }
                }
            }

            // The smart tag row is skipped when there is no tag data or the tag list is empty.
            if (smartTagData != null && smartTagData!!.getTags().isNotEmpty()) {
                val element = SmartTagModuleElement(smartTagData!!.getTags(), salePageId)
                addItem(element, 0, spacing32dp, 0)
            }

            // The recommendation visibility is read once, at bind time. A later change to that
            // state does not add or remove this row here.
            if (productViewModel!!.recommendation.state.isVisible.value) {
                val recommendProducts =
                    productViewModel!!.recommendation.products
                addItem(
                    RecommendProductElement(recommendProducts),
                    0, spacing32dp, 0
                )
            }

            // The first staff board uses the share handler.
            if (jpStaffOutfitList != null && jpStaffOutfitList!!.isNotEmpty()) {
                addItem(
                    StaffBoardElement(
                        getString(StringIds.jp_staff_recommended_outfits),
                        jpStaffOutfitList!!,
                        IxroRixShareHandlerImpl(this@ProductFirstScreenFragment)
                    ),
                    0, spacing32dp, 0
                )
            }

            // The second staff board uses the detail handler. Its title is chosen by the feature
            // config flag for the alternative title.
            if (staffOutfitList!!.isNotEmpty()) {
                val label =
                    if (AppConfig2.getFeatureConfig().twStaffRecommendTitleEnabled) getString(StringIds.tw_staff_recommended_outfits) else getString(
                        StringIds.staff_recommended_outfits
                    )
                addItem(
                    StaffBoardElement(
                        label, staffOutfitList!!, IxroRixDetailHandlerImpl(this@ProductFirstScreenFragment)
                    ),
                    0, spacing32dp, 0
                )
            }

            // The adapter is given the host activity as its view model store owner.
            viewModelStoreOwner = requireActivity()

            // The pull-up row is added last with zero spacing and marked visible.
            val pleasePullUpElement = PleasePullUpElement()
            pleasePullUpElement.isVisible = true
            addItem(pleasePullUpElement, 0, 0, 0)
            // The tab, pager parallax, scroll and shipping info listeners are set on the adapter
            // before it is attached.
            productTabSelectListener = ProductTabSelectListenerImpl(this@ProductFirstScreenFragment)
            pagerParallaxListener = ProductPagerParallaxListener()

            scrollListener = ProductScrollListenerImpl(this@ProductFirstScreenFragment)
            shippingInfoListener = ShippingInfoListenerImpl(this@ProductFirstScreenFragment)
            // The adapter is attached only after every row has been added, and a full
            // notifyDataSetChanged follows the listener setup.
            recyclerView!!.adapter = this
            // Both fragment reference listeners go into the recycler view's own listener list,
            // next to any it already holds.
            recyclerView!!.listeners.add(ProductFragmentRefA(this@ProductFirstScreenFragment))
            recyclerView!!.listeners.add(ProductFragmentRefB(this@ProductFirstScreenFragment))
            recyclerView!!.addItemDecoration(ProductItemDecoration())
            notifyDataSetChanged()
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. The returned page index (0 when the extra is
     * absent) is stored and sent as the payload to every row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                selectedPageIndex = data!!.getIntExtra(
                    "resultExtraPageIndex",
                    0
                )

                adapter!!.let {
                    // The range covers every row in the data source, so every bound row receives
                    // the page index payload.
                    it.notifyItemRangeChanged(0, it.dataSource.itemCount, selectedPageIndex)
                }
            }
        }
    }

    /**
     * Each callback is taken independently, so a host may implement any subset of the three
     * interfaces; the rest stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ProductListener) {
            productListener = context
        }

        if (context is ProductCallback) {
            productCallback = context
        }

        if (context is PageCallback) {
            pageCallback = context
        }
    }

    /**
     * The view models come from the activity's ViewModelProvider, so they outlive this fragment's
     * view. Arguments are read before the layout is inflated. Missing values leave the field
     * defaults in place: 0 for the id and stock, false for the cart flag, and the default review
     * preview.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.productViewModel = ViewModelProvider(requireActivity())
            .get(ProductViewModel::class.java)
        this.sharedViewModel = ViewModelProvider(requireActivity())
            .get(ProductCardViewModel::class.java)

        val arguments = arguments
        if (arguments != null) {
            this.isShoppingCart = arguments.getBoolean(KEY_IS_SHOPPING_CART)
            this.salePageId = arguments.getInt(KEY_SALE_PAGE_ID)
            this.tags = arguments.getStringArrayList(KEY_TAGS)
            this.descriptions = arguments.getStringArray(KEY_DESCRIPTIONS)
            this.ads = arguments.getStringArray(KEY_ADS)

            // A null preview keeps the default empty preview, so reviewPreview is never null.
            val reviewPreview = arguments.getParcelable<SalePageReviewPreview>(KEY_REVIEW_PREVIEW)
            if (reviewPreview != null) {
                this.reviewPreview = reviewPreview
            }
            this.stockQty = arguments.getInt(KEY_STOCK_QTY, 0)
            // The cast is to a nullable type, so an absent key yields null instead of throwing.
            this.regularOrderProvider = arguments.getSerializable(KEY_REGULAR_ORDER_PROVIDER) as RegularOrderProvider?

            this.specChartViewData = arguments.getParcelable(KEY_SPEC_CHART_VIEW_DATA)
            this.addOnsInfo = arguments.getParcelable(KEY_ADD_ONS_INFO)
            this.bundleInfo = arguments.getParcelableArrayList(KEY_BUNDLE_INFO)
        }

        val root = inflater.inflate(ContentLayoutIds.fragment_product_first_screen, container, false)
        recyclerView = root.findViewById(ResourceIds.fragment_product_first_screen_recyclerview)
        // A LinearLayoutManager is required here, because isScrolledPastViewPager reads it with !!
        // to find the product info row.
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // A fresh, empty adapter is created on every view creation; it is filled only by
        // bindProductData.
        adapter = ProductAdapter()
        return root
    }

    /**
     * Drops the host references taken in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        this.productListener = null
        this.productCallback = null
        this.pageCallback = null
    }

    /**
     * Cards are reloaded on every resume, and all rows are then refreshed with the current page
     * index as payload.
     */
    override fun onResume() {
        super.onResume()

        sharedViewModel!!.loadCards()
        adapter!!.let {
            it.notifyItemRangeChanged(0, it.dataSource.itemCount, selectedPageIndex)
        }
    }

    /**
     * Saves the computed scroll offset and the recycler view's cached pager height under their
     * keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SCROLL_Y, recyclerView!!.computedScrollY)
        outState.putInt(KEY_VIEWPAGER_HEIGHT, recyclerView!!.viewPagerCacheHeight)
    }

    /**
     * bindProductData runs before observation starts, so the observer sees a populated adapter.
     * The observer is tied to viewLifecycleOwner and stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindProductData()
        (productViewModel!!.productState.value as MutableLiveData<*>).observe(
            viewLifecycleOwner,
            ProductStateObserver(this)
        )
    }

    /**
     * Runs after onViewCreated, so the values written back here are applied to the recycler view
     * after the rows have been bound.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // The saved offset and height are written back only when there is saved state, which
            // is not the case on a first launch.
            recyclerView!!.computedScrollY = savedInstanceState.getInt(KEY_SCROLL_Y)
            recyclerView!!.viewPagerHeight = savedInstanceState.getInt(KEY_VIEWPAGER_HEIGHT)
        }
    }

    /**
     * Keys for the arguments and the saved state. Each argument key is written in newInstance and
     * read in onCreateView; the last two are written in onSaveInstanceState and read in
     * onViewStateRestored.
     */
    companion object {
        @JvmField
        val KEY_IS_SHOPPING_CART: String = b_2.a("ProductFirstScreenFragment", ".is.shoppingcart")
        @JvmField
        val KEY_SALE_PAGE_ID: String = b_2.a("ProductFirstScreenFragment", ".sale.page.id")
        @JvmField
        val KEY_TAGS: String = b_2.a("ProductFirstScreenFragment", ".tags")
        @JvmField
        val KEY_DESCRIPTIONS: String = b_2.a("ProductFirstScreenFragment", ".descriptions")
        @JvmField
        val KEY_ADS: String = b_2.a("ProductFirstScreenFragment", ".ads")
        @JvmField
        val KEY_REVIEW_PREVIEW: String = b_2.a("ProductFirstScreenFragment", ".review_preview")
        @JvmField
        val KEY_STOCK_QTY: String = b_2.a("ProductFirstScreenFragment", ".stock.qty")
        @JvmField
        val KEY_REGULAR_ORDER_PROVIDER: String =
            b_2.a("ProductFirstScreenFragment", ".regular.order.provider")
        @JvmField
        val KEY_SPEC_CHART_VIEW_DATA: String = b_2.a("ProductFirstScreenFragment", ".spec.chart.view.data")
        @JvmField
        val KEY_ADD_ONS_INFO: String = b_2.a("ProductFirstScreenFragment", ".add.ons.info")
        @JvmField
        val KEY_BUNDLE_INFO: String = b_2.a("ProductFirstScreenFragment", ".bundle.info")
        @JvmField
        val KEY_SCROLL_Y: String = b_2.a("ProductFirstScreenFragment", ".scrollY")
        @JvmField
        val KEY_VIEWPAGER_HEIGHT: String =
            b_2.a("ProductFirstScreenFragment", ".viewpager.height")

        /** The first screen of sale page [salePageId] with what the page's load gave, as its arguments. */
        @JvmStatic
        fun newInstance(
            isShoppingCart: Boolean,
            salePageId: Int,
            tags: List<String>,
            descriptions: Array<String>,
            ads: Array<String>,
            reviewPreview: SalePageReviewPreview,
            stockQty: Int,
            regularOrderProvider: RegularOrderProvider?,
            specChartViewData: SpecChartViewData?,
            addOnsInfo: SalePageAddOnsInfo,
            bundleInfo: List<Parcelable>,
        ) = ProductFirstScreenFragment().apply {
            // The list arguments are copied into new ArrayLists because the Bundle array-list
            // putters take ArrayList parameters.
            arguments = Bundle().apply {
                putBoolean(KEY_IS_SHOPPING_CART, isShoppingCart)
                putInt(KEY_SALE_PAGE_ID, salePageId)
                putStringArrayList(KEY_TAGS, ArrayList(tags))
                putStringArray(KEY_DESCRIPTIONS, descriptions)
                putStringArray(KEY_ADS, ads)
                putParcelable(KEY_REVIEW_PREVIEW, reviewPreview)
                putInt(KEY_STOCK_QTY, stockQty)
                // regularOrderProvider and specChartViewData may be null; onCreateView then reads
                // them back as null.
                putSerializable(KEY_REGULAR_ORDER_PROVIDER, regularOrderProvider)
                putParcelable(KEY_SPEC_CHART_VIEW_DATA, specChartViewData)
                putParcelable(KEY_ADD_ONS_INFO, addOnsInfo)
                putParcelableArrayList(KEY_BUNDLE_INFO, ArrayList(bundleInfo))
            }
        }
    }
}
