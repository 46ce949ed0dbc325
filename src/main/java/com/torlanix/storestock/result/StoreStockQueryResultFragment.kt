/*
 * Shows the stock query results for one sku, limited to a city and area. `onCreate` reads the
 * navigation arguments and starts the fetch on the view model. `onCreateView` renders a Compose
 * list from the model's list, description and loading values. A failure raises an alert whose
 * button finishes the host activity, and tapping a row opens the store detail screen for that
 * store. The view model is scoped to the activity, so other fragments in the same activity that
 * request this type get the same instance.
 */
package com.torlanix.storestock.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import navargs.ActivityArgsLazy
import dialog.AlertDialogHelper2
import app.launch.StringIds
import app.navigation.FragmentIntentBuilder
import app.storestock.view.StoreStockList
import storestock.result.StoreStockQueryResultViewModel
import storestock.result.StoreStockQueryResultViewModelFactory
import storestock.result.StoreStockRepository
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.storestock.StoreStockItemData
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment

class StoreStockQueryResultFragment : ActionBarFragment() {
    /**
     * Activity scoped, so the factory and a new repository are used only when the activity has no
     * instance of this model yet.
     */
    val viewModel: StoreStockQueryResultViewModel by activityViewModels {
        StoreStockQueryResultViewModelFactory(StoreStockRepository())
    }

    /**
     * The arguments are parsed lazily from the fragment's arguments on first access, and
     * `requireArguments` throws if none were set.
     */
    private val args by ActivityArgsLazy(StoreStockQueryResultFragmentArg::class) { requireArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copying the delegate into a local reads the arguments once for all three ids.
        val args = args
        // `onCreate` runs again when the fragment is recreated, so the fetch is started again
        // then.
        viewModel.fetchStoreStock(args.skuId, args.cityId, args.areaId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setActionBarTitle(getString(StringIds.store_stock_title))
        return ComposeView(requireContext()).apply {
            setContent {
                // Taps on list rows are routed to `navToStoreDetailPage`.
                StoreStockList(
                    stockListCopy = viewModel.stockListCopy.value,
                    descriptionCopy = viewModel.descriptionCopy.value,
                    navToStoreStock = ::navToStoreDetailPage,
                    loading = viewModel.loadingCopy.value,
                )

                // Keyed on the failed flag, so the dialog is shown once when the flag becomes true
                // rather than on each recomposition.
                LaunchedEffect(viewModel.failedCopy.value) {
                when (viewModel.failedCopy.value) {
                    // A true value is the only case that shows the dialog. Closing the dialog
                    // keeps the page open, while its positive button finishes the whole activity.
                    true -> {
                        // 失敗一律使用 system busy
                        AlertDialogHelper2.showAlertDialog(
                            context = requireContext(),
                            message = requireContext().getString(StringIds.alert_system_busy),
                            onCloseListener = {},
                            onClickListener = {
                                requireActivity().finish()
                            },
                            positiveStr = requireContext().getString(StringIds.hiddenpage_turn_back_dialog_button),
                        )
                    }
                    else -> {}
                }
                }
            }
        }
    }

    // 導向至門市詳細頁
    private fun navToStoreDetailPage(stockItemData: StoreStockItemData) {
        val bundle = Bundle().apply {
            // The store id is the only value handed to the detail page.
            putInt("com.torlanix.pelsato.shopDetail", stockItemData.storeId)
        }
        val builder = FragmentIntentBuilder.create(O2OStoreDetailFragment::class.java)
        builder.bundle = bundle
        // The detail screen is started from the host activity rather than from this fragment.
        builder.start(activity)
    }
}
