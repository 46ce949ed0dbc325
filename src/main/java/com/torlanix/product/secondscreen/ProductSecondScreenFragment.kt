/*
 * Builds the lower, scrolling section of a product page. It is a two-column list that can hold a
 * video, an HTML description, product information, specs, a review preview, related categories,
 * recommendations and product cards, with a tab bar kept in step with the list. onCreateView reads
 * the arguments written by newInstance and creates the adapter, the grid layout manager and the
 * activity-scoped view models. onViewCreated then calls buildRecyclerItems, which appends elements
 * in display order and records the positions the tab listeners use. Three nested classes link the
 * tab bar to the list: one slides the bar with the tab row, one scrolls to a section on tab click,
 * and one selects the tab for the section at the top.
 */
package com.torlanix.product.secondscreen

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import na.AppStrings
import res.ColorRes
import baseres.DimenRes
import cardholder.HotSaleEmptyViewHolder
import cardholder.RecommendProductViewHolder
import carditem.HotSaleEmptyElement
import productitem.RecommendProductElement
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.bffmodel.salepage.NotKeyProperty
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.product.ProductPageViewModel as CmsRecommendProductLoadingViewHolder
import com.torlanix.product.CmsSearchViewHolder
import com.torlanix.product.ProductItemDecoration
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.data.SalePageReview
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.secondscreen.ui.ProductItemAnimator
import com.torlanix.product.secondscreen.ui.ProductSecondScreenGapView
import com.torlanix.product.secondscreen.ui.ProductTabLayout
import display.DimensionUtils
import productcard.viewmodel.ProductCardViewModel
import productdetail.AddCardBottomSheet
import productdetail.RelatedBinder
import productdetail.ReviewAdapter
import productdetail.StickyTabClickListener
import productdetail.StickyTabObserver
import productdetail.ViewStateObserver
import productdetail.YoutubeBinder
import productholder.HotSaleSectionViewHolder
import app.product.view.ProductCardGridViewHolder
import app.product.view.ProductReviewEmptyViewHolder
import app.product.view.ProductReviewHeaderViewHolder
import app.product.view.ProductReviewItemViewHolder
import app.product.view.RelatedCategoryViewHolder
import app.product.view.ReviewFooterViewHolder
import productholder.SpecViewHolder
import productholder.TabViewHolder
import productholder.WebViewViewHolder
import productholder.YoutubeViewHolder
import reviewmodel.EmptyReviewModel
import app.product.element.ProductCardElement
import productitem.ProductCardType
import app.product.element.RelatedCategoryElement
import reviewmodel.ReviewElement
import app.product.element.ReviewFooterElement
import reviewmodel.ReviewItemModel
import productitem.SectionHeaderElement
import productitem.SpecElement
import productitem.TabElement
import productitem.WebViewElement
import productitem.YoutubeElement
import salepageinfo.SalePageHotList as ShopCategoryInfo
import simpleholder.DottedTextViewHolder
import simpleholder.SimpleHeaderViewHolder
import simpleholder.SimpleTextViewHolder
import productref.ProductCodeRef
import productref.ProductNameRef
import productref.ProductVariantRef
import theme.ButtonColorType
import app.view.util.DensityUtils
import app.view.util.ElevationMode
import app.view.util.IconDrawableFactory
import app.view.util.ThemeManager
import app.view.helper.YouTubeUrlParser

/**
 * Product plus second screen fragment
 */
class ProductSecondScreenFragment : ActionBarFragment() {

    /**
     * Obtained from the activity's ViewModelProvider in onCreateView, so it is the same instance
     * the host activity and its other fragments see. buildRecyclerItems reads its repository flags
     * and card data source, and posts smart-tag or category products to it.
     */
    private lateinit var productViewModel: CmsRecommendProductLoadingViewHolder
    /**
     * Activity-scoped like productViewModel. loadCards is called after products are posted and
     * again on every resume.
     */
    private lateinit var pageViewModel: ProductCardViewModel
    private lateinit var tabLayout: ProductTabLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Spacer whose height onResume sets to the theme's action bar size.
     */
    private lateinit var gapView: ProductSecondScreenGapView
    /**
     * Shown only when there is HTML content. It stays visible only while the list is within the
     * detail tab's range; TabSyncScrollListener hides it further down.
     */
    private lateinit var webviewZoomButton: View
    /**
     * Created in onCreateView, before onViewCreated calls buildRecyclerItems. Any item or
     * registration added earlier would hit an uninitialized property.
     */
    private lateinit var adapter: ReviewAdapter
    private lateinit var rootView: View
    private var salePageId: Int = 0
    private var youtubeUrl: String? = null
    private var shopCategoryInfo: ShopCategoryInfo? = null
    private var sellingPoints: Array<String>? = null
    private var notKeyProperties: ArrayList<NotKeyProperty>? = null
    /**
     * Assigned in onCreateView only when arguments exist. buildRecyclerItems reads it only after
     * enableRelatedCategory is true, which also needs arguments, so the short-circuit keeps it
     * from being read uninitialized.
     */
    private lateinit var relatedCategory: RelatedCategoryElement
    private var htmlContent: String? = null
    private var smartTagData: SalePageSmartTagData? = null

    /**
     * Non-null only while attached to a host that implements CmsSearchViewHolder;
     * showYoutubeContent sends updated HTML through it.
     */
    private var callback: CmsSearchViewHolder? = null
    /**
     * Pixel height of the sticky tab. Scroll targets are offset by it so a section lands below the
     * tab instead of under it.
     */
    private var stickyTabHeight: Int = 0
    private var enableRelatedCategory: Boolean = false
    private var enableTab: Boolean = false
    /**
     * Defaults to true but is overwritten from the arguments in onCreateView, where a missing key
     * reads as false. It gates the related-products card section.
     */
    var enableHotSale: Boolean = true
    /**
     * Replaced by the parcelable in the arguments when one is present; otherwise this default is
     * used.
     */
    var reviewPreview: SalePageReviewPreview =  SalePageReviewPreview(false, 0.0, 0, emptyList())

    override fun getPageLevel(): ElevationMode {
        return ElevationMode.DontChange
    }

    // Data
    fun buildRecyclerItems() {
        // The host must be a ProductPageActivity, since the cast fails for any other activity.
        // Nothing is built until that activity holds sale page data, so calling this earlier
        // leaves the list empty.
        if ((activity as ProductPageActivity).salePageData != null) {
            shopCategoryInfo = (activity as ProductPageActivity).shopCategoryInfo
            smartTagData = (activity as ProductPageActivity).smartTagData
            val resources = rootView.resources
            stickyTabHeight = resources.getDimension(DimenRes.stickytab_height).toInt()

            if (htmlContent != null) {
                webviewZoomButton.visibility = View.VISIBLE
                (activity as? ProductPageActivity)?.webViewZoomState?.observe(viewLifecycleOwner, StickyTabObserver(this))
                webviewZoomButton.setOnClickListener(StickyTabClickListener(this, activity))
            } else {
                webviewZoomButton.visibility = View.INVISIBLE
            }

            // The three tab names map to tab indices 0, 1 and 2. The tab click and scroll sync
            // listeners below use those same indices.
            val viewTabDetail = StringIds.product_plus_stickytab_detail
            val viewTabSpec = StringIds.product_plus_stickytab_info
            val viewTabReview = StringIds.product_plus_stickytab_recommand
            tabLayout.setTabName(viewTabDetail, viewTabSpec, viewTabReview)
            tabLayout.isEnabled = false
            tabLayout.reset()
            tabLayout.select(0)

            val largeMarginTop = DensityUtils.getDimenPx(DimenRes.large_margin_top)
            DensityUtils.getDimenPx(DimenRes.product_second_screen_hotsale_bottom_empty_height)

            // en5Static is half of en5Px. If en5Px is 16 px, a left card gets 16 outside and 8
            // inside, and a right card gets 8 inside and 16 outside. The two inner margins then
            // add up to the same 16 px as each outer edge.
            val en5Px = DensityUtils.dpToPx(8f, requireContext().resources.displayMetrics)
            val en5Static = en5Px / 2
            val en4Px = DensityUtils.dpToPx(16f, requireContext().resources.displayMetrics)
            val en3Px = DensityUtils.dpToPx(20f, requireContext().resources.displayMetrics)

            // Each element class is bound to a holder class and layout before any item is added.
            // The adapter looks up the holder by the element's class, and the grid's span lookup
            // also checks the element class.
            adapter.registerViewHolder(TabElement::class.java, TabViewHolder::class.java, ContentLayoutIds.viewholder_product_tab)
            adapter.registerViewHolder(YoutubeElement::class.java, YoutubeViewHolder::class.java, ContentLayoutIds.viewholder_product_youtube, YoutubeBinder(this))
            adapter.registerViewHolder(WebViewElement::class.java, WebViewViewHolder::class.java, ContentLayoutIds.viewholder_product_webview, AddCardBottomSheet(this))
            adapter.registerViewHolder(ProductNameRef::class.java, SimpleHeaderViewHolder::class.java, ContentLayoutIds.viewholder_product_simple_header)
            adapter.registerViewHolder(ProductVariantRef::class.java, SimpleTextViewHolder::class.java, ContentLayoutIds.viewholder_product_simple_text)
            adapter.registerViewHolder(ProductCodeRef::class.java, DottedTextViewHolder::class.java, ContentLayoutIds.viewholder_product_dotted_textview)
            adapter.registerViewHolder(SpecElement::class.java, SpecViewHolder::class.java, ContentLayoutIds.viewholder_product_spec)
            adapter.registerViewHolder(ReviewElement::class.java, ProductReviewHeaderViewHolder::class.java, ContentLayoutIds.viewholder_product_review_preview_header)
            adapter.registerViewHolder(ReviewItemModel::class.java, ProductReviewItemViewHolder::class.java, ContentLayoutIds.viewholder_product_review_preview_content)
            adapter.registerViewHolder(ReviewFooterElement::class.java, ReviewFooterViewHolder::class.java, ContentLayoutIds.viewholder_product_review_preview_footer)
            adapter.registerViewHolder(EmptyReviewModel::class.java, ProductReviewEmptyViewHolder::class.java, ContentLayoutIds.viewholder_product_review_preview_no_review)
            adapter.registerViewHolder(RelatedCategoryElement::class.java, RelatedCategoryViewHolder::class.java, ContentLayoutIds.viewholder_product_related_category)
            adapter.registerViewHolder(ProductCardElement::class.java, ProductCardGridViewHolder::class.java, ContentLayoutIds.viewholder_product_relatedv2, RelatedBinder(this))
            adapter.registerViewHolder(SectionHeaderElement::class.java, HotSaleSectionViewHolder::class.java, ContentLayoutIds.viewholder_product_hotsale_section)
            adapter.registerViewHolder(HotSaleEmptyElement::class.java, HotSaleEmptyViewHolder::class.java, ContentLayoutIds.viewholder_product_hotsale_empty)
            adapter.registerViewHolder(RecommendProductElement::class.java, RecommendProductViewHolder::class.java, ContentLayoutIds.viewholder_product_recommend_product)

            // Items are appended in display order. The position lookups after this block depend on
            // that order, for example the tab row coming first when enabled.
            if (enableTab) {
                adapter.addItem(TabElement())
            }

            if (!TextUtils.isEmpty(youtubeUrl)) {
                adapter.addItem(YoutubeElement().apply { url = youtubeUrl!! })
            }
            // The adapter also keeps the raw HTML, apart from the element that carries it.
            htmlContent?.let {
                adapter.addItem(WebViewElement().apply { html = it })
                adapter.htmlContent = htmlContent
            }

            // The `!!` throws if the style flag has no value yet. The product information header
            // is added when the old style is off or there are selling points or spec properties.
            // For example, new style with no selling points and no properties adds no header.
            val useNewStyle = AppConfig2.productStyleFlag.value!!
            when {
                !useNewStyle || sellingPoints?.isNotEmpty() == true || notKeyProperties?.size ?: 0 > 0 ->
                    adapter.addItem(ProductNameRef(getString(StringIds.product_information)), marginTop = en4Px)
            }

            val black = ThemeManager.getInstance().getDefaultTextColor(0)
            val gray = ThemeManager.getInstance().getSubTextColor(0)
            // Only the old style shows the sale page id, as a gray title row followed by the id in
            // the default text color.
            if (!useNewStyle) {
                adapter.addItem(ProductVariantRef(getString(StringIds.product_salepage_salepageid_title), gray), marginTop = en5Px)
                adapter.addItem(ProductVariantRef(salePageId.toString(), black))
            }
            // Each selling point becomes its own dotted row under one gray title.
            if (sellingPoints?.isNotEmpty() == true) {
                adapter.addItem(ProductVariantRef(getString(StringIds.product_selling_point), gray), marginTop = en5Px)
                sellingPoints?.let {
                    for (s: String in it) {
                        adapter.addItem(ProductCodeRef(s))
                    }
                }
            }
            // The elvis binds before the comparison, so a null list counts as size 0 and adds
            // nothing.
            if (notKeyProperties?.size ?: 0 > 0) {
                adapter.addItem(ProductVariantRef(getString(StringIds.product_spec), gray), marginTop = en5Px)
                adapter.addItem(SpecElement(0).apply { properties = notKeyProperties!! })
            }

            // A hidden preview adds nothing. A visible one with zero reviews adds only the empty
            // placeholder. Otherwise a header is added, flagged by whether any review items exist,
            // followed by each review. With three reviews the last-item flags are false, false,
            // true.
            if (reviewPreview.isVisible) {
                if (reviewPreview.reviewsQty > 0) {
                    val reviewItems = reviewPreview.reviews
                    val size = reviewItems.size
                    adapter.addItem(ReviewElement(salePageId, reviewPreview.averageStar, reviewPreview.reviewsQty, size > 0), marginTop = en3Px)
                    for (i in 0 until size) {
                        val reviewItem: SalePageReview = reviewPreview.reviews[i]
                        adapter.addItem(ReviewItemModel(reviewItem, i == size - 1))
                    }
                } else {
                    adapter.addItem(EmptyReviewModel(), marginTop = en3Px)
                }
            }

            // enableRelatedCategory is checked first so relatedCategory is only read when
            // arguments set it.
            if (enableRelatedCategory && relatedCategory.categories.isNotEmpty()) {
                adapter.addItem(relatedCategory, marginTop = en3Px)
            }
            if (productViewModel.salePageRepo.recommendProductBRepo.isEnabled.value) {
                adapter.addItem(RecommendProductElement(productViewModel.salePageRepo.secondaryFilterOptions), marginTop = en3Px)
            }
            when {
                // Smart-tag products take precedence. Category products are posted only when there
                // are no smart-tag products and category info exists, and if neither applies
                // nothing is posted.
                smartTagData != null && smartTagData!!.productList.isNotEmpty() -> {
                    productViewModel.postSmartTagDataToCardVM(smartTagData!!.productList)
                    pageViewModel.loadCards()
                }
                shopCategoryInfo != null -> {
                    productViewModel.postCategoryDataToCardVM(shopCategoryInfo!!.products)
                    pageViewModel.loadCards()
                }
            }
            // Cards alternate left and right columns by their index within this section. Even
            // indices get the wide left and narrow right margin, odd indices the reverse.
            if (productViewModel.salePageRepo.dataSource.getSmartTagCards().isNotEmpty()) {
                adapter.addItem(SectionHeaderElement(getString(StringIds.product_nununi_product_title)), marginLeft = en4Px, marginTop = largeMarginTop, marginRight = en4Px)
                var i = 0
                for (pair in productViewModel.salePageRepo.dataSource.getSmartTagCards()) {
                    val item = ProductCardElement(pair.second, pair.first, ProductCardType.SmartTag)
                    if (i % 2 == 0) {
                        adapter.addItem(item, marginLeft = en5Px, marginTop = en5Px, marginRight = en5Static)
                    } else {
                        adapter.addItem(item, marginLeft = en5Static, marginTop = en5Px, marginRight = en5Px)
                    }
                    i++
                }
            }
            // Related cards appear only when hot sale is enabled, even if the data source holds
            // some.
            if (productViewModel.salePageRepo.dataSource.getRelatedCards().isNotEmpty()) {
                if (enableHotSale) {
                    adapter.addItem(SectionHeaderElement(getString(StringIds.shop_related_products)), marginLeft = en4Px, marginTop = largeMarginTop, marginRight = en4Px)
                    var i = 0
                    for (pair in productViewModel.salePageRepo.dataSource.getRelatedCards()) {
                        val item = ProductCardElement(pair.second, pair.first, ProductCardType.Normal)
                        if (i % 2 == 0) {
                            adapter.addItem(item, marginLeft = en5Px, marginTop = en5Px, marginRight = en5Static)
                        } else {
                            adapter.addItem(item, marginLeft = en5Static, marginTop = en5Px, marginRight = en5Px)
                        }
                        i++
                    }
                }
            }

            // The lookups return -1 when no element of that class was added. Tab 0 targets the
            // video, or the webview when there is no video.
            val youtubePosition = adapter.indexOf(YoutubeElement::class.java)
            val webviewPosition = adapter.indexOf(WebViewElement::class.java)
            val firstImagePosition = if (youtubePosition != -1) youtubePosition else webviewPosition
            val productNamePosition = adapter.indexOf(ProductNameRef::class.java)
            // indexOf finds the first section header, which is the smart-tag header when that
            // section exists and otherwise the related-products header.
            val relatedProductPosition = adapter.indexOf(SectionHeaderElement::class.java)
            // Cache webview's viewHolderType
            val webViewViewHolder = adapter.registry.holders[WebViewElement::class.java]
            // The registered holder's position serves as the webview's view type, or -1 when none
            // is registered. The custom pool keeps holders of that type apart from the shared
            // pool.
            val webViewViewHolderType = webViewViewHolder?.position ?: -1
            recyclerView.setRecycledViewPool(CachedViewPool(webViewViewHolderType))

            // Both tab listeners are attached only when tabs are enabled. The sticky and click
            // listeners also need the tab row to be in the list.
            if (enableTab) {
                val tabPosition = adapter.indexOf(TabElement::class.java)
                if (tabPosition != -1) {
                    recyclerView.addOnScrollListener(StickyViewScrollListener(tabLayout, tabPosition))
                    tabLayout.setOnTabClickListener(TabClickListener(firstImagePosition, productNamePosition, relatedProductPosition, recyclerView, stickyTabHeight))
                }

                // Tab syncing needs the webview position as the end of tab 0's range, so it is
                // attached only when a webview element exists.
                if (adapter.indexOf(WebViewElement::class.java) != -1) {
                    recyclerView.addOnScrollListener(
                        TabSyncScrollListener(webviewPosition, relatedProductPosition, tabLayout,
                            webviewZoomButton, stickyTabHeight)
                    )
                }
            }

            recyclerView.addItemDecoration(ProductItemDecoration())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The callback is kept only when the host activity implements CmsSearchViewHolder; otherwise
     * it stays null and showYoutubeContent does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CmsSearchViewHolder) {
            callback = context as CmsSearchViewHolder
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments every field keeps its default and relatedCategory stays uninitialized.
        // Selling points, HTML and video URL may each be null.
        val bundle = arguments
        bundle?.let {
            salePageId = bundle.getInt(SALE_PAGE_ID_ARG)
            youtubeUrl = bundle.getString(YOUTUBE_URL_ARG)
            sellingPoints = bundle.getStringArray(SALE_INFO_ARG)
            htmlContent = bundle.getString(HTML_CONTENT_ARG, null)
            val shopCategoryId = bundle.getInt(SHOP_CATEGORY_ID_ARG)
            val shopCategoryText = bundle.getString(SHOP_CATEGORY_TEXT_ARG)
            enableRelatedCategory = bundle.getBoolean(ENABLE_RELATED_CATEGORY_ARG)
            enableTab = bundle.getBoolean(ENABLE_TAB_ARG)
            enableHotSale = bundle.getBoolean(ENABLE_HOT_SALE_ARG)
            bundle.getParcelable<SalePageReviewPreview>(REVIEW_PREVIEW_ARG)?.also {
                reviewPreview = it
            }
            notKeyProperties = bundle.getParcelableArrayList(ENABLE_NOT_KEY_PROPERTY_ARG)
            val categoryList = bundle.getParcelableArrayList<Parcelable>(RELATED_CATEGORY_LIST_ARG)
            // A null or empty list gives an element with no categories, which buildRecyclerItems
            // skips.
            if (!categoryList.isNullOrEmpty()) {
                relatedCategory = RelatedCategoryElement(salePageId, categoryList)
            } else {
                relatedCategory = RelatedCategoryElement(salePageId, ArrayList())
            }
        }

        rootView = inflater.inflate(ContentLayoutIds.fragment_product_second_screen, container, false)
        recyclerView = rootView.requireViewById(ResourceIds.fragment_product_second_screen_recyclerview)
        tabLayout = rootView.requireViewById(ResourceIds.fragment_product_second_screen_tablayout)
        gapView = rootView.requireViewById(ResourceIds.fragment_product_second_screen_gap_view)
        webviewZoomButton = rootView.requireViewById(ResourceIds.fragment_product_second_screen_webview_zoom_button)
        val webviewZoomImage = webviewZoomButton.requireViewById<TextView>(ResourceIds.fragment_product_second_screen_webview_zoom_image)
        val webviewZoomText = webviewZoomButton.requireViewById<TextView>(ResourceIds.fragment_product_second_screen_webview_zoom_text)

        // init custom color
        if (AppConfig2.ThemeColor.isCustomColorEnabled.value!!) {
            val customerHexColor = AppConfig2.ThemeColor.customColor.value
            val tm = ThemeManager.getInstance()
            val button = webviewZoomButton
            val context = button.context

            // parseColor throws IllegalArgumentException on a string it cannot parse.
            val customizedColor = if (customerHexColor != null) Color.parseColor(customerHexColor) else Color.BLACK

            val buttonDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(DensityUtils.dpToPx(1f, context.resources.displayMetrics), customizedColor)
                setColor(tm.getColor(ButtonColorType.secondBtnBgColor.name, ColorRes.cms_color_white))
                if (tm.useElevation) {
                    cornerRadius = DimensionUtils.dpToPx(context, 5f).toFloat()
                }
            }
            button.background = buttonDrawable

            webviewZoomImage.setTextColor(customizedColor)
            webviewZoomText.setTextColor(customizedColor)
        }

        IconDrawableFactory.applyIconTypeface(webviewZoomImage)

        adapter = ReviewAdapter()
        adapter.hostActivity = activity
        adapter.lifecycleOwner = activity
        // The layout config's top offset is the sticky tab height, the same value
        // buildRecyclerItems stores in stickyTabHeight.
        val layoutManager = ProductLayoutManager(rootView.context, 2)
        layoutManager.config = ProductLayoutManager.LayoutConfig(rootView.context).apply { topOffset = rootView.resources.getDimension(DimenRes.stickytab_height).toInt() }
        // With a two-span grid, two product cards share a row and every other element fills a
        // whole row.
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 取得此 position 對應的 item
                val item: Any = adapter.registry.items.get(position)
                // 商品卡片佔一格，其他佔兩格
                return if (item is ProductCardElement) {
                    1
                } else {
                    2
                }
            }
        }
        // Span sizes are cached per position. This holds because an item's class, and so its span,
        // only changes alongside a notify call.
        spanSizeLookup.setSpanIndexCacheEnabled(true)
        layoutManager.setSpanSizeLookup(spanSizeLookup)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = ProductItemAnimator()
        // Both view models are taken from the activity scope before the view is returned, so they
        // exist when onViewCreated builds the items.
        productViewModel = ViewModelProvider(requireActivity()).get(CmsRecommendProductLoadingViewHolder::class.java)
        pageViewModel = ViewModelProvider(requireActivity()).get(ProductCardViewModel::class.java)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the callback on detach means later showYoutubeContent calls do nothing.
        callback = null
    }

    override fun onResume() {
        super.onResume()
        var newActionBarSize: Int
        val layoutParams = gapView.layoutParams
        val activity = requireActivity()

        val value = TypedValue()
        // The theme's action bar size is converted to pixels for the gap height. If the theme does
        // not define it, the gap becomes 0.
        newActionBarSize = if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, activity.resources.displayMetrics)
        } else {
            0
        }
        layoutParams.height = newActionBarSize
        gapView.layoutParams = layoutParams
        // The tab bar is hidden entirely when tabs are disabled. This runs on every resume,
        // together with a card reload and a full rebind.
        tabLayout.visibility = if (enableTab) View.VISIBLE else View.GONE
        pageViewModel.loadCards()
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are built once per view creation, after onCreateView has set up the adapter, views
        // and view models.
        buildRecyclerItems()
        productViewModel.viewStateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this@ProductSecondScreenFragment))
    }

    companion object {
        @JvmField
        val SALE_PAGE_ID_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.sale.page.id"
        @JvmField
        val YOUTUBE_URL_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.youtube.url"
        @JvmField
        val SALE_INFO_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.sale.info"
        @JvmField
        val HTML_CONTENT_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.html.content"
        @JvmField
        val SHOP_CATEGORY_ID_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.shop.category.id"
        @JvmField
        val SHOP_CATEGORY_TEXT_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.shop.category.text"
        @JvmField
        val ENABLE_RELATED_CATEGORY_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.enable.related.category"
        @JvmField
        val ENABLE_TAB_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.enable.tab"
        @JvmField
        val ENABLE_HOT_SALE_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.enable.hot.sale"
        @JvmField
        val ENABLE_NOT_KEY_PROPERTY_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.enable.not.key.property"
        @JvmField
        val REVIEW_PREVIEW_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.review_preview"
        @JvmField
        val RELATED_CATEGORY_LIST_ARG = "${ProductSecondScreenFragment::class.java.simpleName}.related.category.list"

        /** The second screen of sale page [salePageId] with what the page's load gave, as its arguments. */
        @JvmStatic
        fun newInstance(
            salePageId: Int,
            enableRelatedCategory: Boolean,
            enableTab: Boolean,
            sellingPoints: Array<String>,
            htmlContent: String?,
            youtubeUrl: String?,
            shopCategoryId: Int,
            shopCategoryText: String?,
            enableHotSale: Boolean,
            notKeyProperties: ArrayList<NotKeyProperty>,
            reviewPreview: SalePageReviewPreview,
            relatedCategories: List<Parcelable>,
        ) = ProductSecondScreenFragment().apply {
            // Every value has a key that onCreateView reads back. The related categories are
            // copied into an ArrayList because putParcelableArrayList needs one.
            arguments = Bundle().apply {
                putInt(SALE_PAGE_ID_ARG, salePageId)
                putBoolean(ENABLE_RELATED_CATEGORY_ARG, enableRelatedCategory)
                putBoolean(ENABLE_TAB_ARG, enableTab)
                putStringArray(SALE_INFO_ARG, sellingPoints)
                putString(HTML_CONTENT_ARG, htmlContent)
                putString(YOUTUBE_URL_ARG, youtubeUrl)
                putInt(SHOP_CATEGORY_ID_ARG, shopCategoryId)
                putString(SHOP_CATEGORY_TEXT_ARG, shopCategoryText)
                putBoolean(ENABLE_HOT_SALE_ARG, enableHotSale)
                putParcelableArrayList(ENABLE_NOT_KEY_PROPERTY_ARG, notKeyProperties)
                putParcelable(REVIEW_PREVIEW_ARG, reviewPreview)
                putParcelableArrayList(RELATED_CATEGORY_LIST_ARG, ArrayList(relatedCategories))
            }
        }

        /**
         * Prepends an embedded YouTube player to the html content when a video url is given
         * and hands the result to the attached callback.
         */
        @JvmStatic
        fun showYoutubeContent(fragment: ProductSecondScreenFragment, html: String, youtubeUrl: String) {
            // An empty video URL passes the HTML through unchanged. Otherwise an embedded player
            // iframe, built from the parsed video id, is placed in front of the HTML.
            var content = html
            if (youtubeUrl.isNotEmpty()) {
                content = String.format(
                    "<iframe id=\"ytplayer\" type=\"text/html\" width=\"auto\" height=\"auto\" src=\"https://www.youtube.com/embed/%s\" frameborder=\"0\"></iframe>%s",
                    YouTubeUrlParser(youtubeUrl).getVideoId(), content
                )
            }
            // When the fragment is not attached to a CmsSearchViewHolder host, the content is
            // dropped.
            fragment.callback?.updateContent(content)
        }
    }

    /**
     * Keeps the floating tab bar over the tab row in the list. While that row is below the top of
     * the list, the bar is moved down to its top, for example 300 px. Once the row scrolls off or
     * is detached, the bar is pinned at 0.
     */
    class StickyViewScrollListener(private val tabLayout: ProductTabLayout, private val position: Int) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager
            val v = manager!!.findViewByPosition(position)
            if (v != null && v.top > 0) {
                tabLayout.translationY = v.top.toFloat()
            } else {
                tabLayout.translationY = 0f
            }
        }
    }

    /**
     * Holders of one view type are kept in a single field instead of the shared pool. The newest
     * scrap of that type replaces the previous one and is returned for every request of that type.
     * All other types use the default pool.
     */
    class CachedViewPool(private val viewHolderType: Int) : RecyclerView.RecycledViewPool() {
        private var viewHolder: RecyclerView.ViewHolder? = null
        override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
            if (viewType == viewHolderType && viewHolder != null) {
                return viewHolder
            }
            return super.getRecycledView(viewType)
        }

        override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
            if (scrap.itemViewType == viewHolderType) {
                viewHolder = scrap
            } else {
                super.putRecycledView(scrap)
            }
        }
    }

    /**
     * Maps tab index 0 to the video or webview position, 1 to the product information header and
     * any other index to the first section header. Each tap logs an analytics event with that
     * tab's label.
     */
    class TabClickListener(
        private val itemYoutubePosition: Int,
        private val itemNamePosition: Int,
        private val itemRelatedPosition: Int,
        private val recyclerView: RecyclerView?,
        private val stickyTabHeight: Int
    ) : ProductTabLayout.OnTabClickListener {

        override fun onTabSelected(position: Int) {
            if (recyclerView?.context != null) {
                val context = recyclerView.context
                // The local position shadows the tab index parameter and holds the list position
                // to scroll to.
                val position = when (position) {
                    0 -> {
                        AnalyticsTracker.getInstance().sendEvent(
                            context.getString(AppStrings.ga_category_product_page),
                            context.getString(AppStrings.ga_action_product_page_click_switch_tab),
                            context.getString(AppStrings.ga_label_product_page_tab_detail)
                        )
                        itemYoutubePosition
                    }
                    1 -> {
                        AnalyticsTracker.getInstance().sendEvent(
                            context.getString(AppStrings.ga_category_product_page),
                            context.getString(AppStrings.ga_action_product_page_click_switch_tab),
                            context.getString(AppStrings.ga_label_product_page_tab_info)
                        )
                        itemNamePosition
                    }
                    else -> {
                        AnalyticsTracker.getInstance().sendEvent(
                            context.getString(AppStrings.ga_category_product_page),
                            context.getString(AppStrings.ga_action_product_page_click_switch_tab),
                            context.getString(AppStrings.ga_label_product_page_tab_recommend)
                        )
                        itemRelatedPosition
                    }
                }
                // Any running fling is stopped first so it does not fight the new scroll. If the
                // target view is on screen, the list scrolls by its top minus the tab height; a
                // top of 900 with a 120 px tab scrolls 780. Otherwise it smooth-scrolls to the
                // position, or to 0 when the position is -1 because the element is absent.
                recyclerView.stopScroll()
                if (recyclerView.layoutManager!!.findViewByPosition(position)?.isShown == true) {
                    val top = recyclerView.layoutManager!!.findViewByPosition(position)!!.top
                    recyclerView.smoothScrollBy(0, top - stickyTabHeight)
                } else {
                    recyclerView.smoothScrollToPosition(if (position > 0) position else 0)
                }
            }
        }
    }

    /**
     * Selects a tab from the first item visible below the sticky tab. Up to and including the
     * webview position it selects tab 0 and shows the zoom button. Below the section header
     * position it selects tab 1, and from that position on it selects tab 2, with the zoom button
     * hidden in both.
     */
    class TabSyncScrollListener(
        private val position: Int,
        private val position2: Int,
        private val tabLayout: ProductTabLayout?,
        private val v: View?,
        private val stickyTabHeight: Int
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The grid layout manager extends LinearLayoutManager, so it passes this check.
            if (recyclerView.layoutManager !is LinearLayoutManager) {
                return
            }

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var firstChild = layoutManager.findFirstVisibleItemPosition()
            // An item whose bottom is at or above the tab height is hidden under the sticky tab,
            // so the next item counts as first. For example, with a 120 px tab, an item ending at
            // 100 is skipped.
            if (layoutManager.findViewByPosition(firstChild)!!.bottom <= stickyTabHeight) {
                firstChild += 1
            }

            when {
                firstChild <= position -> {
                    tabLayout!!.reset()
                    tabLayout.select(0)
                    v!!.visibility = View.VISIBLE
                }
                // When no section header exists, position2 is -1, so every item past the webview
                // selects tab 2.
                firstChild < position2 -> {
                    tabLayout!!.reset()
                    tabLayout.select(1)
                    v!!.visibility = View.INVISIBLE
                }
                else -> {
                    tabLayout!!.reset()
                    tabLayout.select(2)
                    v!!.visibility = View.INVISIBLE
                }
            }
        }
    }
}
