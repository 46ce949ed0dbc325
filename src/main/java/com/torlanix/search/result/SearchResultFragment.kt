/*
 * Shows search results in a two-column grid with pull-to-refresh and endless loading, driven by an
 * activity-scoped SearchResultViewModel. onAttach reads the parcelable argument, sets the keyword,
 * sort order and filter option on that view model, and starts the search before any view exists.
 * onCreateView inflates the layout, assigns root, and wires the adapter, buttons and refresh
 * layout. onActivityCreated registers the LiveData observers that update the UI and installs the
 * scroll listener. A refresh or a load-more request goes back to the view model, and onDataLoaded
 * appends products to the adapter and to the shared searchState map.
 */
package com.torlanix.search.result

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.ViewClickListener
import app.productcard.listener.ItemViewClickListener
import feature.FeatureChecker
import cardstate.SearchStateImpl
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import clicklistener.FragmentClickListener
import cms.truncateKeyword
import com.google.android.material.search.r_2
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.AppSettingConfig
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.product.ProductConfig
import com.torlanix.ui.StackLayout
import com.torlanix.ui.TripleLayoutRecyclerView
import decoration.ItemDecorationBuilder
import header.HeaderBinding
import java.util.regex.Pattern
import app.launch.AppContextHolder
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import listitem.ListItemAdapter
import app.ui.common.EndlessScrollListener
import app.navigation.ViewMode
import navigation.ProductCardNavigator
import observer.FunctionObserver
import productcard.ProductCardEntity
import app.promotion.DisplayMode
import productlist.SortOrder
import na.AppStrings
import baseres.DimenRes
import res.ColorRes as ColorResources
import p5.ScrollListenerWrapper
import searchfilter.SearchFilterOption
import searchrepo.DefaultSortOrders
import search.SearchPageRecommendARepo
import search.SearchRepository
import search.SearchResultPageRecommendARepo
import search.result.PayAndShippingType
import search.result.ComposeContentInitializer
import searchresult.DefaultStateObserver
import searchresult.EmptyFlagObserver
import searchresult.ItemCountObserver
import searchresult.KeywordObserver
import searchresult.LoadType
import searchresult.ProductConfigObserver
import searchresult.QueryOptionsObserver
import searchresult.RecentKeywordsObserver
import searchresult.SearchPagingHelper
import searchresult.SearchResultObserver
import search.result.SearchResultViewModel
import searchresult.SearchResultViewModelFactory
import search.result.SearchTitleBinder
import searchresult.SuggestionsObserver
import tabbar.TabBarScrollListener
import app.view.util.DensityUtils
import app.view.util.ElevationMode

class SearchResultFragment :
    PullToRefreshFragmentV3(),
    EndlessScrollListener.LoadMoreListener {

    /**
     * Set in onCreateView, and every view getter below reads through it, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var root: View

    /**
     * Created in onAttach with a 56dp top offset.
     */
    var decoration: ItemDecorationBuilder? = null
    /**
     * Created in onActivityCreated and reset by onRefresh; until then it is null, so onRefresh
     * uses a safe call.
     */
    var endlessScrollListener: EndlessScrollListener? = null

    // 本地排序變數
    var sortOrder: SortOrder? = null
    /**
     * Layout mode last picked on the radio banner, held in the fragment so that onStart can push
     * it back to a newly created banner view.
     */
    var checkedMode: ViewMode = ViewMode.PREMIUM_SINGLE_COLUMN

    // Views
    val mainLayout get() = root.requireViewById<View>(ResourceIds.salepage_list_main_layout)
    /**
     * This getter and the ones around it call requireViewById on every read, so each returns the
     * view under the current root and throws if the id is missing from the layout.
     */
    val emptyLayout get() = root.requireViewById<ConstraintLayout>(ResourceIds.empty_layout)
    val poweredBySmartTag get() = root.requireViewById<TextView>(ResourceIds.search_empty_powered_by_smart_tag)
    val shopBrandBottom get() = root.requireViewById<RelativeLayout>(ResourceIds.shop_brand_bottom)
    val radioBanner get() = root.requireViewById<RadioBannerV2>(ResourceIds.salepage_list_radiogroup)
    val progressBar get() = root.requireViewById<ProgressBar>(ResourceIds.progressbar)
    val recyclerView get() = root.requireViewById<TripleLayoutRecyclerView>(ResourceIds.recyclerview)
    val tabBar get() = root.requireViewById<LinearLayout>(ResourceIds.salepage_list_tabbar)
    val hotSuggestLayout get() = root.requireViewById<View>(ResourceIds.search_hotsuggest_layout)
    val hotSuggestView get() = root.requireViewById<StackLayout>(ResourceIds.search_hotsuggest_view)
    val filterButton get() = root.requireViewById<TextView>(ResourceIds.salepage_list_filter_button)
    val orderByButton get() = root.requireViewById<TextView>(ResourceIds.salepage_list_orderby_button)
    val filterLayout get() = root.requireViewById<ViewGroup>(ResourceIds.salepage_list_filter_layout)
    val countFixedView get() = root.requireViewById<View>(ResourceIds.search_count_fixed_view)
    val countTitle get() = root.requireViewById<TextView>(ResourceIds.salepage_list_count_title)
    val smartTagProvider get() = run {
        root.requireViewById<TextView>(ResourceIds.salepage_list_smart_tag_provider)
    }

    val recommendProducts get() = run {
        root.requireViewById<ComposeView>(ResourceIds.recommend_products)
    }

    // Adapters
    val productAdapter by lazy {
        ListItemAdapter(this, this)
    }

    // View Model & Repository
    /**
     * Kept in the host activity's ViewModelStore like searchViewModel, so a recreated fragment
     * fills the same product map that the retained view models were built on.
     */
    val searchState by lazy {
        createViewModelLazy(DataSourceHolder::class, ActivityViewModelStoreProvider(this@SearchResultFragment))
            .value.getOrPut { SearchStateImpl() }
    }

    /**
     * Because the store is the activity's, the factory runs only when the activity holds no
     * SearchResultViewModel yet. Its repository gets searchState as its data source, so the view
     * model and this fragment work on the same state object.
     */
    val searchViewModel: SearchResultViewModel by createViewModelLazy(
        SearchResultViewModel::class,
        ActivityViewModelStoreProvider(this@SearchResultFragment),
        factoryProducer = {
            SearchResultViewModelFactory(
                application = context?.applicationContext as Application,
                repo = SearchRepository(
                    dataSource = searchState,
                    searchPageRecommendProductARepo = SearchPageRecommendARepo(requireContext()),
                    searchResultPageRecommendProductARepo = SearchResultPageRecommendARepo(
                        requireContext()
                    ),
                    appSettingPrefs = AppSettingConfig(requireContext())
                )
            )
        }
    )

    /**
     * Uses the fragment's own store, unlike searchViewModel and searchState, so it is cleared with
     * this fragment. It is still built on the same searchState.
     */
    val filterViewModel: ProductCardViewModel by createViewModelLazy(
        ProductCardViewModel::class,
        { viewModelStore },
        factoryProducer = { ProductCardViewModelFactory(requireContext(), searchState) })

    /**
     * Assigned in onAttach from the arguments; it is an empty string when the key is absent.
     */
    lateinit var searchType: String
    val retryListener = ViewClickListener(this, 3)
    val pagingHelper = SearchPagingHelper(this)

    /**
     * Appends the page to the adapter and indexes each product by salePageId in the shared map; a
     * repeated id replaces the earlier entry. loadCards is called only after the whole page is in
     * the map.
     */
    fun onDataLoaded(products: List<ProductCardEntity>) {
        productAdapter.addItems(products)
        products.forEach { searchState.productMap[it.salePageId] = it }
        filterViewModel.loadCards()
    }

    /**
     * Sets the display mode, extra-small spacing and a top offset equal to the tab bar height.
     * With no context attached, setTopOffset receives null.
     */
    fun configureDecoration(builder: ItemDecorationBuilder, mode: DisplayMode) {
        builder.apply {
            this.displayMode = mode
            this.setSpacing(DimenRes.xsmall_space)
            this.enableTopOffset = true
            this.setTopOffset(
                context?.resources?.getDimension(DimenRes.salepage_list_tabbar_height)?.toInt()
            )
        }
    }

    /**
     * Missing arguments or a missing key give false; the flag is passed with both the normal load
     * and every load-more request.
     */
    fun isSearchByPartNumber(): Boolean = arguments?.getBoolean("com.torlanix.extra.isSearchByPartNumber") ?: false

    /**
     * Called through the LoadMoreListener role that the fragment plays for EndlessScrollListener;
     * it asks for the next page with the same part-number flag.
     */
    override fun onLoadMore() {
        searchViewModel.loadByType(LoadType.LOAD_MORE, isSearchByPartNumber())
    }

    override fun getPageLevel(): ElevationMode = ElevationMode.LevelZero

    /**
     * Moves the refresh spinner's end position to 70dp, converted to pixels with the display
     * density, before the base class runs its own offset handling.
     */
    override fun setRefreshOffset() {
        swipeRefreshLayout?.setProgressViewOffset(
            false,
            0,
            DensityUtils.dpToPx(70f, AppContextHolder.context.resources.displayMetrics)
        )
        super.setRefreshOffset()
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they go away with the view and are
     * registered again for a new view. The activity-scoped view model keeps its values, and
     * LiveData hands the latest value to each new observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ProductConfig.configLiveData.observe(viewLifecycleOwner, FunctionObserver(ProductConfigObserver(this), 1))
        searchViewModel.suggestionsLive
            .observe(viewLifecycleOwner, FunctionObserver(SuggestionsObserver(this), 1))
        searchViewModel.queryOptionsLive
            .observe(viewLifecycleOwner, FunctionObserver(QueryOptionsObserver(this), 1))
        searchViewModel.itemCountLive
            .observe(viewLifecycleOwner, FunctionObserver(ItemCountObserver(this), 1))
        searchViewModel.searchResultLive
            .observe(viewLifecycleOwner, FunctionObserver(SearchResultObserver(this), 1))
        searchViewModel.recentKeywordsLive
            .observe(viewLifecycleOwner, FunctionObserver(RecentKeywordsObserver(this), 1))
        searchViewModel.emptyFlagLive
            .observe(viewLifecycleOwner, FunctionObserver(EmptyFlagObserver(this), 1))
        searchViewModel.keywordLive
            .observe(viewLifecycleOwner, FunctionObserver(KeywordObserver(this), 1))
        searchViewModel.emptyStateProvider
            .observe(viewLifecycleOwner, FunctionObserver(ComposeContentInitializer(this), 1))
        searchViewModel.defaultStateProvider
            .observe(viewLifecycleOwner, FunctionObserver(DefaultStateObserver(this), 1))

        // The tab bar listener gets the tab bar height in pixels. The endless listener wraps it
        // and is kept in a field so that onRefresh can reset it. tabBar only exists after
        // onCreateView, which is why this step is here.
        TabBarScrollListener(DensityUtils.dimenToPx(DimenRes.salepage_list_tabbar_height), tabBar, 0).let {
            endlessScrollListener = EndlessScrollListener(this, it)
            recyclerView.setOnScrollListener(ScrollListenerWrapper(endlessScrollListener!!))
        }
    }

    /**
     * Runs before onCreateView, so the search is started here and its results reach the UI later
     * through the observers registered in onActivityCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Pan mode moves the window when the keyboard opens instead of resizing the layout.
        if (context is Activity) {
            context.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        searchType = arguments?.getString("com.torlanix.extra.searchType") ?: ""
        decoration = ItemDecorationBuilder()
            .apply { setTopOffset(DensityUtils.dpToPx(56f, AppContextHolder.context.resources.displayMetrics)) }
        arguments?.let {
            // Without this parcelable, no search is started from onAttach.
            val arg = it.getParcelable<SearchResultFragmentArgument>("com.torlanix.search.result.ARG")
            if (arg != null) {
                val viewModel = searchViewModel
                val featureChecker = FeatureChecker(context)

                viewModel.apply {
                    keywordInput.value = arg.keyword
                    // When fromValue returns null for an unknown or missing orderby, the first
                    // default sort order is used; first() throws if that list is empty.
                    setOrderBy(SortOrder.fromValue(arg.orderby) ?: DefaultSortOrders().getAll().first())
                    // Keeps any pay-and-shipping filter already on the view model; otherwise it
                    // uses one made of two empty lists.
                    val categoryFilter = categoryFilterLive.value ?: PayAndShippingType(emptyList(), emptyList())
                    // A keyword wrapped in quotes is always searched as an exact phrase
                    val isExactSearch = Pattern.compile("^\".*\"$").matcher(arg.keyword).find() ||
                        AppConfig2.getSettings().exactSearchEnabled
                    // Exact search is also on for every keyword while exactSearchEnabled is set. A
                    // missing or non-numeric store category id, for example "12a", becomes 0.
                    val storeCategoryId = arg.storeCategoryId?.toIntOrNull() ?: 0

                    // Brand and tag are each wrapped in a one-element set. The feature checker
                    // built from the attach context goes along with the filter option.
                    startSearch(
                        SearchFilterOption(
                            arg.category,
                            arg.subcategory,
                            categoryFilter,
                            hashSetOf(arg.brand),
                            hashSetOf(arg.tag),
                            isExactSearch,
                            storeCategoryId,
                            arg.selectedItemTags
                        ),
                        featureChecker
                    )
                }
            }
        }
    }

    /**
     * Builds the grid, the click handling, the refresh layout and the buttons on the new root. It
     * also observes sortLive here, earlier than the other observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(ContentLayoutIds.search_list_main, container, false)
        // Must be assigned before any of the view properties below is read, since each of
        // them looks up its view under root.
        root = view

        // Only records the choice; onStart applies it back to the banner.
        radioBanner.setRadioBannerOnClickListener { bannerType ->
            checkedMode = bannerType
        }

        recyclerView.run {

            // Two spans per row.
            layoutManager = GridLayoutManager(activity, 2)

            // searchState lives in the activity store, so these values are also seen by the
            // repository of searchViewModel and by filterViewModel.
            searchState.searchType = getString(AppStrings.fa_search)

            searchState.headerBinding = HeaderBinding()

            searchState.saleTagMode = FeatureChecker(requireContext()).getSaleTagMode()

            // Positions 0 to 3 send the click event for the first four results, and any later
            // position sends the event for other results. For example, position 4 goes to the else
            // branch. Both then open the product page with the truncated current keyword and the
            // source "Normal".
            productAdapter.onItemClickListener = ItemViewClickListener { position, item ->


                if (position < 4) {
                    AnalyticsTracker.getInstance()
                        .sendEvent(
                            getString(AppStrings.ga_category_search),
                            getString(AppStrings.ga_action_click_4),
                            getString(AppStrings.ga_label_sale_click_search_4)
                        )
                } else {
                    AnalyticsTracker.getInstance()
                        .sendEvent(
                            getString(AppStrings.ga_category_search),
                            getString(AppStrings.ga_action_click_other),
                            getString(AppStrings.ga_label_ga_label_sale_click_search_other)
                        )
                }

                ProductCardNavigator.createRoute(
                    item.salePageId,
                    null,
                    from = "Normal",
                    keyword = searchViewModel.keywordLive.value.truncateKeyword()
                )
                    .navigate(activity, null)
            }

            // The click listener is set before the adapter is attached to the list.
            adapter = productAdapter
        }

        // Must be assigned before setRefreshOffset, which reaches it through a safe call and does
        // nothing while it is null.
        swipeRefreshLayout = view.findViewById(ResourceIds.ptr_layout)
        setRefreshOffset()

        recyclerView.setTabBar(tabBar)
        recyclerView.setBackgroundColor(requireContext().getColor(ColorResources.cms_color_white))

        // The category tree bar is always hidden on this page.
        view.requireViewById<View>(ResourceIds.salepage_category_tree_bar).visibility = View.GONE

        filterButton.setOnClickListener(FragmentClickListener(this, 1))

        orderByButton.setOnClickListener(r_2(this, 2))

        // Rebinds the sort title each time the sort value changes.
        searchViewModel.sortLive.observe(viewLifecycleOwner, FunctionObserver(SearchTitleBinder(this), 1))

        // Raises the filter bar one elevation level above the list.
        ElevationMode.elevate(filterLayout, ElevationMode.LevelOne)

        return view
    }

    /**
     * Hides the empty-state, smart-tag and suggestion views and empties the adapter before the
     * reload, so the NORMAL load fills an empty list. The endless listener is reset so that
     * load-more can trigger again.
     */
    override fun onRefresh() {
        emptyLayout.visibility = View.GONE
        poweredBySmartTag.visibility = View.GONE
        hotSuggestLayout.visibility = View.GONE
        productAdapter.clear()
        endlessScrollListener?.reset()
        searchViewModel.loadByType(LoadType.NORMAL, isSearchByPartNumber())
    }

    /**
     * Sends a search screen view on every resume, named with the fa_search string read through the
     * view model's application.
     */
    override fun onResume() {
        super.onResume()

        searchViewModel.apply {
            AnalyticsTracker
                .getInstance()
                .sendScreenView(
                    getApplication<Application>().getString(AppStrings.fa_search),
                    null,
                    null
                )
        }
    }

    /**
     * Restores the last chosen layout mode on the banner, including after the view has been
     * recreated.
     */
    override fun onStart() {
        super.onStart()
        radioBanner.setCheckedMode(checkedMode)
    }

}
