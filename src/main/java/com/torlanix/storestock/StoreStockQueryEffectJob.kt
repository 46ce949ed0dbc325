/*
 * Turns the one pending event in the fragment's view model `storeEvent` into a UI effect: it opens
 * or closes the district bottom sheet, shows a toast, or routes to the stock result screen with
 * the chosen sku, city and area. `run` suspends while the sheet animates. Its finally block clears
 * the event whatever the outcome, so a later call does not replay an event that was already
 * handled.
 */
package com.torlanix.storestock

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import app.launch.StringIds
import com.torlanix.nineyirouter.Router
import app.store.StoreEvent
import app.util.ToastHelper
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg

internal class StoreStockQueryEffectJob(private val fragment: StoreStockQueryFragment, private val sheetState: ModalBottomSheetState, private val context: Context) {

    suspend fun run() {
        try {
            when (val event = fragment.viewModel.storeEvent.value) {
                is StoreEvent.ShowDistrictBottomSheet -> {
                    if (event.shouldShow) {
                        sheetState.show()
                    } else if (sheetState.isVisible) {
                        sheetState.hide()
                    }
                }
                is StoreEvent.ShowToast -> {
                    val text = context.getString(event.resId)
                    ToastHelper.showToast(context, text)
                }
                is StoreEvent.ShowLowLvSkuNotSelectedToast -> {
                    // The sku title fills the placeholder in the "select first level" message.
                    val text = context.getString(StringIds.sku_please_select_first_level, event.skuTitle)
                    ToastHelper.showToast(context, text)
                }
                is StoreEvent.NavToStoreStockResult -> {
                    // The route is built from the event's three ids, which are copied unchanged
                    // into the argument bundle.
                    val arg = StoreStockQueryResultFragmentArg(
                        skuId = event.skuId,
                        cityId = event.cityId,
                        areaId = event.areaId,
                    ).build()

                    Router.build("com.torlanix.base.router.args.StoreStockQueryResultFragment", arg, 4).navigate(
                        context,
                        null,
                    )
                }
                else -> {}
            }
        } finally {
            // This also runs when show or hide is cancelled or throws, so an interrupted effect
            // leaves no stale event behind.
            fragment.viewModel.storeEvent.value = null
        }
    }
}
