package app.storestock.view

import androidx.compose.runtime.Composable
import com.torlanix.data.model.storestock.StoreStockItemData
import compose.util.LoadingIndicator

/** The stores' stock of the queried SKU, under the shop's note; a spinner while it loads. */
@Composable
fun StoreStockList(
    stockListCopy: List<StoreStockItemData>,
    descriptionCopy: String,
    navToStoreStock: (StoreStockItemData) -> Unit,
    loading: Boolean,
) {
    if (loading) LoadingIndicator() else StoreStockItemsContent(stockListCopy, descriptionCopy, navToStoreStock)
}
