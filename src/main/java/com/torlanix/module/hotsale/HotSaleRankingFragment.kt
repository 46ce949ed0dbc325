/*
 * Shows a weekly hot-sale ranking as a one-column list of product cards with pull-to-refresh.
 * onCreateView inflates the layout into a swipe-refresh container, wires up the list, starts a
 * load and then sets up the card view model. Each load first takes member collection ids from a
 * Flowable and stores them in productCardHolder, then runs the ranking query. The result either
 * shows the empty view, or becomes ProductCardEntity objects that are stored in the holder and
 * sent to the adapter. The holder also goes to the view model's factory, so loadCards runs after
 * the cards are stored. The title, analytics and top spacing apply only when there is no parent
 * fragment.
 */
package com.torlanix.module.hotsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.i1_2
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.base.views.custom.NySwipeRefreshLayout
import com.torlanix.jalbevik.view.JalbeVik
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import com.torlanix.product.ProductConfig
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.views.TorlanixEmptyView
import feature.FeatureChecker
import dl.ProductCardHolder
import app.payment.CheckoutPresenter
import productcard.ProductCardEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.math.BigDecimal
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import app.view.util.DensityUtils
import app.launch.ContentLayoutIds
import app.launch.DrawableIds
import app.launch.ResourceIds
import rxhelper.ObserverFactory
import na.AppStrings
import na.DimensionIds
import analytics.AnalyticsTracker
import p5.ScrollListenerWrapper
import app.util.normalizeUrl
import w8.CyleTixActions
import app.ranking.AddCardBottomSheet
import app.ranking.HotSaleRankingStringResIds
import app.ranking.RankingItemDecoration

class HotSaleRankingFragment : PullToRefreshFragmentV3(), CyleTixActions {

    /**
     * Never reassigned, so every ranking query asks for category -1.
     */
    private val categoryId: Int = -1

    // The views are looked up in the current rootView on each read, so a recreated view's own
    // list, empty view and toolbox are set up rather than the detached ones.
    private val jalbeVik
        get() = rootView?.findViewById<JalbeVik>(ResourceIds.hot_sale_floating_toolbox)

    /**
     * The cast throws if rootView is null or lacks the id, so this must only be read after
     * onCreateView has set rootView.
     */
    val recyclerView: RecyclerView
        get() = rootView?.findViewById<RecyclerView>(ResourceIds.hot_sale_ranking_recyclerview) as RecyclerView

    /**
     * Created once per fragment instance, so a recreated view gets the same adapter and its
     * current list.
     */
    private val rankingAdapter by lazy {
        AddCardBottomSheet(this, this)
    }

    private val emptyView
        get() = rootView?.findViewById<TorlanixEmptyView>(ResourceIds.hot_sale_empty_img) as TorlanixEmptyView

    /**
     * Holds what inflate returned in onCreateView, and the three view getters above search it.
     */
    private var rootView: View? = null

    override fun hideJalbeVik() {
        jalbeVik?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = ContentLayoutIds.hotsale_ranking_period_layout
        // With attachToRoot true, inflate returns the container from createSwipeRefreshLayout
        // rather than the layout's own root. That is why the cast to NySwipeRefreshLayout on the
        // next line can succeed.
        rootView = inflater.inflate(layoutId, createSwipeRefreshLayout(inflater, container), true)
        (rootView as? NySwipeRefreshLayout)?.setScrollableChild(recyclerView)
        initPullToRefresh()
        // A span count of 1 gives a single column.
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        recyclerView.adapter = rankingAdapter
        recyclerView.setOnScrollListener(ScrollListenerWrapper(null))
        // A null parentFragment means the fragment is shown on its own, so it sets a title and
        // uses an 11dp gap. When nested, the gap comes from the shop home top margin dimension.
        if (parentFragment == null) {
            setActionBarTitle(HotSaleRankingStringResIds.ranking_mall_home_title)
            val offset = DensityUtils.dpToPx(11f, resources.displayMetrics)
            recyclerView.addItemDecoration(RankingItemDecoration(offset))
        } else {
            val offset = DensityUtils.dimenToPx(DimensionIds.shop_home_top_margin)
            recyclerView.addItemDecoration(RankingItemDecoration(offset))
        }
        // Passing false skips stopRefreshing, because no pull gesture started this load.
        loadRanking(false)
        addCardCard()
        return rootView!!
    }

    override fun onRefresh() {
        loadRanking(true)
    }

    /**
     * Card states reload each time the fragment resumes. This relies on addCardCard having already
     * run, since productCardViewModel is lateinit.
     */
    override fun onResume() {
        super.onResume()
        productCardViewModel.loadCards()
        if (parentFragment == null) {
            AnalyticsTracker.getInstance().logScreenView(getString(AppStrings.fa_hot_sale_ranking), null, null)
        }
    }

    override fun onStart() {
        super.onStart()
        if (parentFragment == null) {
            sendGaScreen(getString(AppStrings.ga_shop_hot_sale_ranking))
        }
    }

    /**
     * Initialised only in addCardCard. onResume, the refresh signal and the ranking result handler
     * all call loadCards on it.
     */
    lateinit var productCardViewModel: ProductCardViewModel

    /**
     * Builds the view model with a factory that holds productCardHolder, then sets the holder's
     * category, presenter and feature state. It observes the refresh signal with
     * viewLifecycleOwner, so observation stops when the view is destroyed.
     */
    private fun addCardCard() {
        val factory = ProductCardViewModelFactory(requireContext(), productCardHolder)
        productCardViewModel = ViewModelProvider(this, factory)[ProductCardViewModel::class.java]
        productCardHolder.category = requireContext().getString(AppStrings.ga_data_category_favorite_hot_sale)
        productCardHolder.presenter = CheckoutPresenter()
        productCardHolder.featureState = FeatureChecker(requireContext()).checkIsEnabled()
        // Reload the card states whenever the shared signal emits
        ProductConfig.productCardRefreshLiveData.observe(viewLifecycleOwner) {
            productCardViewModel.loadCards()
        }
    }

    private fun loadRanking(refresh: Boolean) {
        // Member collection ids are fetched first, then the weekly ranking
        addDisposable(
            Flowable.create(i1_2(), BackpressureStrategy.BUFFER)
                .flatMap { memberCollectionIds ->
                    productCardHolder.memberCollectionIds = memberCollectionIds
                    // Queries by shop id, categoryId and the "weekly" period.
                    // RankingResponseMapper turns a response with no data into an empty list.
                    TorlaNixApiClient.executeQuery(
                        HotSaleRankingListQuery(AppConfig2.getShopId(), categoryId, "weekly")
                    ).map(RankingResponseMapper)
                }
                .subscribeWith(ObserverFactory.create { result ->
                    if (refresh) {
                        stopRefreshing()
                    }
                    // An empty list shows the empty view and leaves the adapter's previous list
                    // untouched.
                    if (result.isNullOrEmpty()) {
                        if (parentFragment == null) {
                            emptyView.setDefaultPosition()
                        } else {
                            // When nested, the empty view is pinned to the top with a fixed margin
                            // of 100 rather than taking its default position.
                            emptyView.setMarginTopWithGravityTop(100)
                        }
                        emptyView.setEmptyImage(DrawableIds.no_ranking)
                        emptyView.visibility = View.VISIBLE
                    } else {
                        emptyView.hide()
                        val productCards = result.map { item ->
                            val salePageId = item.salePageId ?: 0
                            // Missing fields fall back to empty strings, zero prices and 0 points.
                            // isComingSoon is always false, only the single picture URL is filled,
                            // and it is normalised first.
                            val card = ProductCardEntity(
                                salePageId = salePageId,
                                title = item.title.orEmpty(),
                                multiplePicUrls = emptyList(),
                                singlePicUrl = item.picUrl?.normalizeUrl().orEmpty(),
                                price = item.price ?: BigDecimal.ZERO,
                                suggestPrice = item.suggestPrice ?: BigDecimal.ZERO,
                                priceDisplayType = item.priceDisplayType,
                                pairsPrice = item.pairsPrice ?: BigDecimal.ZERO,
                                pairsPoint = item.pairsPoint ?: 0,
                                displayTags = item.displayTags.orEmpty(),
                                isComingSoon = false,
                                pricePromotion = item.pricePromotion,
                                isSoldOut = item.isSoldOut,
                            )
                            productCardHolder.cards[salePageId] = card
                            card
                        }
                        productCardViewModel.loadCards()
                        rankingAdapter.submitList(productCards)
                    }
                })
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Comes from a DataSourceHolder view model scoped to this fragment, with ProductCardHolder()
     * passed to getOrPut. It is lazy and is first read in addCardCard or in the load's flatMap.
     */
    private val productCardHolder by lazy { ViewModelProvider(this)[DataSourceHolder::class.java].getOrPut { ProductCardHolder() } }
}
