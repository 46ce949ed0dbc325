/*
 * Shows the signed-in user's back-in-stock subscriptions as a single-column list with a header row
 * and swipe-to-remove. onCreateView inflates the layout and fills stateHolder with product-card
 * view models that share one cache. onStart builds the adapter and registers observers once per
 * view. onResume then starts a load. Each list state writes product cards and extra info into that
 * cache, triggers card loading and submits the rows. Remove results and deletions are consumed as
 * one-shot values: the observers reset them to null after showing a toast or logging an analytics
 * event.
 */
package com.torlanix.trace.backinstock

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import analytics.AnalyticsTracker
import backinstock.ui.BackInStockProductCardViewExtraInfo as BackInStockCardInfo
import backinstock.ui.BackInStockViewModel as BackInStockCardViewModel
import backinstock.ui.BackInStockViewModelFactory
import backinstock.ui.ProductCardDataSource
import app.backinstock.list.BackInStockAdapter
import app.backinstock.list.BackInStockDependencies
import app.backinstock.list.BackInStockInfo
import app.backinstock.list.BackInStockListener
import backinstocklist.BackInStockSwipeCallback
import backinstocklist.BackInStockViewModel
import app.backinstock.list.FunctionObserver
import backinstocklist.RemoveResult
import na.AppStrings
import res.ColorRes
import baseres.DimenRes
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.base.views.appcompat.ActionBarFragment
import coupon.CouponProductView
import databinding.BackInStockBinding
import x4.DateFormatter
import app.promotion.DisplayMode
import feature.FeatureChecker
import itemdecoration.ListItemDecoration
import navigation.ProductCardNavigator
import productcard.ProductCardEntity
import register.RegisterStatusAction
import app.launch.StringIds
import app.util.TextUtils2
import app.view.util.DensityUtils
import app.view.util.IconDrawableFactory
import java.math.BigDecimal

/**
 * 到貨通知 列表
 */
class BackInStockFragment : ActionBarFragment() {

    /**
     * Set in onCreateView and cleared when the view or fragment is destroyed. Every member below
     * dereferences it with !!.
     */
    var binding: BackInStockBinding? = null
    val viewModel by viewModels<BackInStockViewModel>()
    /**
     * Holds the context, the shared data-source helper and the two card view models, all filled in
     * onCreateView. The state observer in onStart reads helper.cache and helper.cardInfos, so it
     * relies on onCreateView having run first, which the fragment lifecycle ensures.
     */
    internal val stateHolder = BackInStockDependencies()

    fun setProgressVisible(visible: Boolean) {
        binding!!.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The retry button appears only when showRetry is true and reruns the list query. The empty
     * view itself is made visible in both cases; only the state observer hides it again, when
     * totalCount is not zero.
     */
    fun showEmptyView(showRetry: Boolean) {
        binding!!.emptyView.run {
            if (showRetry) {
                emptyBtn.visibility = View.VISIBLE
                setOnEmptyBtnClickListener { onRetryBackInStockListQuery() }
            } else {
                emptyBtn.visibility = View.GONE
            }
            visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BackInStockBinding.inflate(inflater, container, false).apply {
            val itemDecoration = ListItemDecoration().apply {
                isTopSpaceEnabled = true
                setEdgeSpacing(6)
                setMode(DisplayMode.LIST)
                setItemSpacingRes(DimenRes.xsmall_space)
                isBottomSpaceEnabled = true
            }
            recyclerView.addItemDecoration(itemDecoration)
            root.setBackgroundColor(requireContext().getColor(ColorRes.cms_color_white))
            emptyView.setBackgroundColor(requireContext().getColor(ColorRes.cms_color_white))
        }
        val context = requireContext()
        with(stateHolder) {
            this.context = context
            // The holder is scoped to this fragment, so getOrPut builds a ProductCardDataSource
            // only the first time. Later view recreations reuse the same cache.
            helper = ViewModelProvider(this@BackInStockFragment)[DataSourceHolder::class.java].getOrPut { ProductCardDataSource() }
            // The card view model is handed helper.cache, which is the same map the state observer
            // fills with ProductCardEntity values before calling loadCards.
            apiRepo = ViewModelProvider(this@BackInStockFragment, ProductCardViewModelFactory(context, helper.cache))[ProductCardViewModel::class.java]
            sharedState = ViewModelProvider(this@BackInStockFragment, BackInStockViewModelFactory(helper))[BackInStockCardViewModel::class.java]
            // These cache settings are rewritten on every onCreateView. viewTypeName is later
            // passed to the card loader after each state update.
            helper.cache.isBackInStockEnabled = FeatureChecker(context).check()
            helper.cache.couponProductView = CouponProductView()
            helper.cache.viewTypeName = context.getString(AppStrings.fa_back_in_stock_view_type)
        }
        return binding!!.root
    }

    /**
     * The binding is released in onDestroyView. The !! accesses therefore assume they are only reached
     * while the binding is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * A load starts on every resume while the user is logged in. The progress bar stays visible
     * until the state or removeResult observer hides it. When logged out, nothing loads and the
     * empty view shown in onStart remains.
     */
    override fun onResume() {
        if (RegisterStatusAction.isLoggedIn()) {
            setProgressVisible(true)
            viewModel.loadBackInStockList()
        }

        AnalyticsTracker.getInstance().run {
            trackScreen(
                context?.getString(AppStrings.fa_back_in_stock_view_type),
                activity?.title.toString(),
                null
            )
        }

        // super.onResume runs only after the load request and screen tracking.
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // When logged out, no adapter, swipe handler or observer is set up. The empty view offers
        // retry, but retry returns at once while the user is still logged out.
        if (!RegisterStatusAction.isLoggedIn()) {
            showEmptyView(true)
            return
        }
        // A new view has a fresh RecyclerView with no adapter, so this setup runs once per view.
        // It is skipped on later onStart calls, which keeps the observers from being registered
        // twice.
        if (binding!!.recyclerView.adapter != null) {
            return
        }
        val adapter = BackInStockAdapter(
            object : BackInStockListener {
                override fun onDeleteClick(product: BackInStockInfo) {
                    viewModel.removeBackInStock(product)
                }

                // Hidden sale pages are opened by sale page code instead of id. A blank code ends
                // the click without navigating.
                override fun onItemClick(product: BackInStockInfo) {
                    //檢查是否為 hidden 賣場
                    if (product.salePageStatusDef == "Hidden") {
                        val productCode = product.salePageCode
                        if (productCode.isBlank()) {
                            return
                        }
                        ProductCardNavigator.forSalePageCode(
                            productCode,
                            false
                        ).navigate(requireActivity(), null)
                    } else {
                        ProductCardNavigator.forSalePageId(
                            product.salePageId,
                            false
                        ).navigate(requireActivity(), null)
                    }
                }
            }, viewLifecycleOwner, this,
            listOf(
                SpannableString("${context?.getString(StringIds.back_in_stock_management_page_message_1)}\n").apply {
                    // Both message strings carry one absolute-size span across their full length:
                    // 15dp for the first line, which ends in a newline, and 13dp for the second.
                    setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(15f, context?.resources?.displayMetrics)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
                SpannableString(context?.getString(StringIds.back_in_stock_management_page_message_2)).apply {
                    setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(13f, context?.resources?.displayMetrics)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        )
        binding!!.recyclerView.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(requireActivity(), 1)
            this.adapter = adapter
        }
        val swipeCallback = BackInStockSwipeCallback(adapter)
        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(binding!!.recyclerView)
        viewModel.state.observe(
            viewLifecycleOwner,
            FunctionObserver { state ->
                if (state.totalCount == 0) {
                    showEmptyView(false)
                } else {
                    binding!!.emptyView.hide()
                }
                val spacerList = mutableListOf<BackInStockInfo>()
                // The header is always the first row, so the submitted list has at least one item
                // even when there are no products.
                spacerList.add(viewModel.header)
                val result = state.products
                if (result?.isNotEmpty() == true) {
                    spacerList.addAll(result)
                    with(stateHolder) {
                        // The keys are set on the cache before any card entry is written for this
                        // state.
                        helper.cache.setKeys(state.keys)
                        for (product in result) {
                            // 沒有 skuId 時以 salePageId 作為 key
                            var key = product.saleProductSkuId
                            // A product with saleProductSkuId 0 and salePageId 812 is stored under
                            // key 812. One with sku id 55 is stored under 55, whatever its page
                            // id. The same key indexes both cardInfos and productCards.
                            if (key == 0) {
                                key = product.salePageId
                            }
                            val cardContext = context
                            // The subscribe label is the localized prefix followed by the
                            // formatted date. A missing subscribed time gives an empty label.
                            val subscribeText = product.backInStockSubscribedTime?.let {
                                val date = DateFormatter(it.value).toString()
                                cardContext.getString(StringIds.back_in_stock_management_page_subscribe_string) + date
                            } ?: ""
                            // The third argument is true only when the product is not sold out.
                            helper.cardInfos[key] = BackInStockCardInfo(product.saleProductSkuName, subscribeText, !product.isSoldOut)
                            // A missing suggested price becomes zero. Every card is built with
                            // sellingQty 0, the back-in-stock alert sold-out action and
                            // isRestricted false.
                            helper.cache.productCards[key] = ProductCardEntity(
                                product.salePageId,
                                product.saleProductTitle,
                                emptyList(),
                                TextUtils2.toImageUrl(product.saleProductImage),
                                product.saleProductPrice,
                                product.saleProductSuggestPrice ?: BigDecimal.ZERO,
                                product.priceDisplayType,
                                product.pairsPrice,
                                product.pairsPoint,
                                product.displayTags,
                                product.isSoldOut,
                                false,
                                skuId = product.saleProductSkuId,
                                soldOutActionType = BackInStockStatus.BACK_IN_STOCK_ALERT,
                                sellingQty = 0,
                                pricePromotion = product.pricePromotion,
                                isRestricted = false,
                            )
                        }
                        // Card loading starts only after every product of this state is in the
                        // cache, and only when the state has products.
                        apiRepo?.loadCards()
                        sharedState?.let { it.loader.load(it.dataSource.cache.viewTypeName) }
                    }
                }
                // The list is submitted even with no products, so earlier rows are replaced by the
                // header alone.
                adapter.submitList(spacerList)
                // This hides the progress bar shown by onResume or by a retry.
                setProgressVisible(false)
            }
        )

        viewModel.removeResult.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // A null value means the result was already handled. Resetting it to null after
                // the toast keeps LiveData's re-delivery to a new observer from repeating the
                // toast.
                if (it != null) {
                    context?.let { context ->
                        val resId = when (it) {
                            RemoveResult.SUCCESS -> StringIds.back_in_stock_management_page_remove_success
                            else -> AppStrings.retry_message
                        }
                        IconDrawableFactory.showToast(resId, context)
                    }
                    viewModel.removeResult.value = null
                }
                // The progress bar is hidden for every emission, including null.
                setProgressVisible(false)
            }
        )

        viewModel.deleteProduct.observe(
            viewLifecycleOwner,
            FunctionObserver {
                if (it != null) {
                    // The removal is reported with the sale page id as a string. The content type
                    // and view type come from string resources.
                    AnalyticsTracker.getInstance()
                        .trackRemoveFromWishlist(
                            context?.getString(AppStrings.fa_back_in_stock_remove_content_type),
                            it.salePageId.toString(),
                            null,
                            context?.getString(AppStrings.fa_back_in_stock_view_type),
                            null,
                            null
                        )
                    // Clearing the value keeps the same deletion from being tracked again when
                    // LiveData re-delivers it.
                    viewModel.deleteProduct.value = null
                }
            }
        )
    }

    private fun onRetryBackInStockListQuery() {
        if (!RegisterStatusAction.isLoggedIn()) {
            return
        }
        setProgressVisible(true)
        // During the reload, the empty view stays visible with its retry button hidden, until the
        // state observer decides whether to hide it.
        showEmptyView(false)
        viewModel.loadBackInStockList()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
