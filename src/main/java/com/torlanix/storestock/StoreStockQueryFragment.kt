/*
 * Builds a Compose screen for querying store stock of a sale page's SKUs. The view model is
 * created lazily on a data source seeded from the activity arguments, and onCreateView starts a
 * fetch before returning a ComposeView. The content feeds view model state into
 * StoreStockQueryView and passes view model methods back as callbacks. It also hosts a bottom
 * sheet of district items, which an effect job restarts whenever the sheet trigger changes.
 */
package com.torlanix.storestock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import app.launch.StringIds
import com.torlanix.base.router.args.StoreStockQueryFragmentArg
import com.torlanix.base.views.appcompat.ActionBarFragment
import fragmentargs.activityArgs
import kotlinx.coroutines.launch
import productsku.StoreStockDataSource
import salepage.SalePageMapper
import storestock.view.BottomSheetView
import storestock.view.StoreDistrictItemGroup
import storestock.view.StoreStockQueryView
import storestockquery.StoreStockQueryViewModel
import storestockquery.StoreStockQueryViewModelFactory
import storestockquery.StoreStockRepository

class StoreStockQueryFragment : ActionBarFragment() {
    /**
     * The factory runs only when this fragment's store holds no view model yet, so after
     * recreation the existing repository is reused and setSalePage is not called again; when
     * salePageWrapper is null the data source is left unseeded.
     */
    internal val viewModel: StoreStockQueryViewModel by viewModels(
        factoryProducer = {
            val dataSource = StoreStockDataSource(requireContext())
            val repository = StoreStockRepository(dataSource)
            args.salePageWrapper?.let { dataSource.setSalePage(it, SalePageMapper(), emptyList()) }
            StoreStockQueryViewModelFactory(repository)
        }
    )

    private val args by activityArgs<StoreStockQueryFragmentArg>()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This call runs on every view creation, including when the existing view model is reused.
        viewModel.fetchData(true)
        setActionBarTitle(getString(StringIds.store_stock_query_title))
        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                // The sheet starts hidden and, with half-expansion skipped, moves only between
                // hidden and expanded; every state change is accepted.
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                    confirmValueChange = { true }
                )
                val slelectedSku = viewModel.skuState
                val stockState = viewModel.stockState
                val showSkuOptions = viewModel.repository.dataSource.hasSkuOptions

                val districtMenuState = viewModel.districtMenuState
                val districtHeaderState = viewModel.districtWrapperState
                val isQueryEnabled = viewModel.isQueryEnabled
                StoreStockQueryView(
                    slelectedSku,
                    stockState,
                    showSkuOptions,
                    districtMenuState,
                    districtHeaderState,
                    isQueryEnabled,
                    viewModel::selectSku,
                    viewModel::selectStoreDistrictMenu,
                    viewModel::queryStoreStockResult
                )

                val coroutineScope = rememberCoroutineScope()
                // Back presses are intercepted only while the sheet is visible; hide() suspends,
                // so it is launched in the composition's scope.
                BackHandler(enabled = sheetState.isVisible) {
                    coroutineScope.launch { sheetState.hide() }
                }

                BottomSheetView(sheetState) {
                    // Reading value here subscribes the sheet content, so it recomposes when the
                    // district wrapper or level changes.
                    val stockWrapper = viewModel.districtWrapperState.value
                    val currentDistrictLevel = viewModel.districtLevelState.value
                    StoreDistrictItemGroup(
                        stockWrapper,
                        currentDistrictLevel,
                        viewModel::selectStoreDistrictItem
                    ) { coroutineScope.launch { sheetState.hide() } }
                }

                // Reading the trigger subscribes this block, and keying LaunchedEffect on it
                // cancels the running job and starts a new one on each change, as well as once on
                // first composition.
                val sheetTrigger = viewModel.sheetTrigger.value
                LaunchedEffect(sheetTrigger) {
                    StoreStockQueryEffectJob(this@StoreStockQueryFragment, sheetState, context).run()
                }
            }
        }
    }
}
