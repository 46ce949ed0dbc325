/*
 * Builds a brand's page from its route argument: a brand view model made by a factory from that
 * argument, and a product card view model over the same repository. The cards reload whenever the
 * repository reports loaded cards and whenever the app-wide product card refresh fires. The
 * Compose screen reads sort, load and paging state from the brand view model, and the activity
 * title follows the brand name in the header state.
 */
package com.torlanix.productbrand.category

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.productbrand.category.CategoryProvider
import app.productbrand.category.LoadState
import app.productbrand.category.OrderSelectForwarder
import app.productbrand.category.ProductBrandScreen
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.product.ProductConfig
import productbrand.category.BrandTelreMexViewModel
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory

/**
 * A brand's page, opened through its route (BrandSalePageArg): the brand's products, ordered,
 * narrowed by category and filter and paged, in ProductBrandScreen over BrandTelreMexViewModel;
 * the cards read their states from a product card view model over the page's loaded cards.
 */
class BrandTelreMexActivity : NyBaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become an empty bundle before the argument is read.
        val arg = BrandSalePageArg.fromBundle(intent.extras ?: Bundle())
        val viewModel = ViewModelProvider(this, BrandTelreMexViewModel.Factory(arg))[BrandTelreMexViewModel::class.java]
        // Made after the brand view model, because its factory needs that model's repository.
        val cardViewModel = ViewModelProvider(this, ProductCardViewModelFactory(this, viewModel.repository))[ProductCardViewModel::class.java]
        viewModel.repository.cardsLoaded.observe(this) { cardViewModel.loadCards() }
        ProductConfig.productCardRefreshLiveData.observe(this) { cardViewModel.loadCards() }
        viewModel.messageLiveData.observe(this) { it.share(this) }
        val screen = ProductBrandScreen(
            categoryProvider = CategoryProvider(viewModel.sortState),
            isLoading = { viewModel.loadingState.value == LoadState.IdleState },
            canLoadMore = { viewModel.uiState.canLoadMore.value },
            onSelected = OrderSelectForwarder(viewModel.sortState),
        )
        setContentView(ComposeView(this).apply {
            setContent {
                val brandName = viewModel.headerState.value.brandName
                // Keyed on the brand name, so the title is set again only when the name changes,
                // not on every recomposition.
                LaunchedEffect(brandName) { title = brandName }
                screen()
            }
        })
    }
}
