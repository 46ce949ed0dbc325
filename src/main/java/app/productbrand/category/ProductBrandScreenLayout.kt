/*
 * Lays out a brand page as one column: a row of order and share controls, a two-column lazy grid,
 * and an optional message under it. All data comes from the BrandTelreMexViewModel. The grid
 * holds, in order, the brand header, the banners, the filter row, the selected-filter count, the
 * product cards, and a footer that either shows loading or asks the view model for the next page.
 */
package app.productbrand.category

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.OrderItem
import com.torlanix.R
import com.torlanix.category.CategoryLabel
import compose.util.LoadingIndicator
import compose.util.clickableAction
import compose.util.fontSize
import productbrand.category.BrandTelreMexViewModel
import productcard.factory.CardFactory

/**
 * A brand page: the brand's name and introduction, its banners, the category, filter and order
 * controls, and its products as cards, a page more loading when the end shows while
 * [canLoadMore]; the brand page's view model is the activity's.
 */
@Composable
fun ProductBrandScreenLayout(
    categoryProvider: () -> CategoryLabel,
    isLoading: () -> Boolean,
    canLoadMore: () -> Boolean,
    onSelected: (OrderItem) -> Unit,
) {
    // viewModel() resolves through LocalViewModelStoreOwner, the same owner that
    // BindViewModelToView receives below.
    val viewModel: BrandTelreMexViewModel = viewModel()
    val activity = LocalContext.current.findActivity()
    val storeOwner = LocalViewModelStoreOwner.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as Grid and is kept across recompositions. GridSpanFunction and
    // ProductCardContentFactory both read it.
    val displayMode = remember { mutableStateOf(ProductCardMode.Grid) }
    // Remembered, so all cards share one factory across recompositions.
    val cardFactory = remember { CardFactory() }
    // Each state is read once per composition, and the grid items below use these values.
    val header = viewModel.headerState.value
    val items = viewModel.itemsState.value
    val cards = viewModel.salePageCardsState.value
    // Remembered, so the scroll position survives recomposition; the effect below is the only
    // place that resets it.
    val gridState = rememberLazyGridState()
    val order = categoryProvider()
    // The effect is keyed on the order, so it restarts only when categoryProvider returns a
    // different order; that scrolls the grid back to its first item.
    LaunchedEffect(order) { gridState.scrollToItem(0) }
    Column(Modifier.fillMaxSize()) {
        Row {
            Text(
                text = stringResource(order.resourceId),
                modifier = Modifier
                    .clickableAction(true, ShowOrderSheet(HasItemsCheck(viewModel), activity, order, onSelected))
                    .padding(16.dp),
                fontSize = 14.dp.fontSize(),
            )
            // The share control stays inert until the header has a brand name.
            Text(
                text = stringResource(R.string.share),
                modifier = Modifier.clickableAction(header.brandName.isNotEmpty(), viewModel::share).padding(16.dp),
                fontSize = 14.dp.fontSize(),
            )
        }
        // weight(1f) lets the grid fill the height left over after the top row and the optional
        // message.
        LazyVerticalGrid(columns = GridCells.Fixed(2), state = gridState, modifier = Modifier.weight(1f)) {
            item(span = FullSpanItem) {
                Column(Modifier.padding(16.dp)) {
                    Text(text = header.brandName, fontSize = 18.dp.fontSize())
                    // An empty introduction adds no line.
                    if (header.introduction.isNotEmpty()) Text(text = header.introduction, fontSize = 14.dp.fontSize())
                }
            }
            // A lazy grid needs every key to be unique across all its items. AdsKeyFunction's
            // banner keys must therefore never equal a card's salePageId.
            items(items.size, key = { AdsKeyFunction(items[it]) }, span = ListItemSpanFunction(MaxSpanFunction, items)) {
                Text(text = items[it].title, modifier = Modifier.fillMaxWidth().padding(16.dp), fontSize = 14.dp.fontSize())
            }
            // The filter row gets the view model's category, filter and sort states, plus the
            // current keyword.
            item(span = FullSpanItem) {
                with(ProductBrandGridItem(viewModel, viewModel.categoryFilterState, viewModel.filterState, viewModel.sortState, viewModel.query.value.keyword)) { invoke() }
            }
            item(span = FullSpanItem) {
                with(TelreMexItem(IsQueryEmpty(viewModel), viewModel.filterState.selectedCount)) { invoke() }
            }
            // Two cards with the same salePageId would break the uniqueness of the grid's keys.
            // The factory builds each card's View once, in the display mode current at that time.
            // The update runs after that and again on recomposition.
            itemsIndexed(cards, key = { _, card -> card.salePageId }, span = GridSpanFunction(displayMode)) { _, card ->
                AndroidView(
                    factory = { context -> ProductCardContentFactory(displayMode, cardFactory)(context) as View },
                    modifier = Modifier.padding(4.dp),
                    update = BindViewModelToView(storeOwner, lifecycleOwner, card),
                )
            }
            item(span = FullSpanItem) {
                // The effect runs whenever this branch enters composition or cards.size changes.
                // Lazy items are composed only near the viewport, so scrolling to the end requests
                // a page. For example, with 20 cards and nothing loading, one request fires. When
                // the page arrives, cards.size changes and the next request waits until the footer
                // is reached again. An empty list never loads more this way.
                if (isLoading()) LoadingIndicator()
                else if (canLoadMore() && cards.isNotEmpty()) LaunchedEffect(cards.size) { LoadNextPageAction(viewModel)() }
            }
        }
        // A non-null message appears under the grid.
        viewModel.messageState.value?.let { Text(text = it, modifier = Modifier.padding(16.dp), fontSize = 14.dp.fontSize()) }
    }
}

/** The activity a composition's context stands for. */
internal fun Context.findActivity(): AppCompatActivity =
    this as? AppCompatActivity ?: (this as ContextWrapper).baseContext.findActivity()
