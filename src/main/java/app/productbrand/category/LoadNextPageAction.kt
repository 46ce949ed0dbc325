package app.productbrand.category

import productbrand.category.BrandTelreMexViewModel

/**
 * Starts loading the following page of sale pages while the loaded count is below the total.
 */
internal class LoadNextPageAction(
    private val viewModel: BrandTelreMexViewModel,
) : () -> Unit {
    override fun invoke() {
        // Requests the next page only while fewer items are loaded than the total count
        val hasMore = viewModel.salePageCardsState.value.size < viewModel.totalCount.value
        // Both conditions must hold; with no more items, or in the idle state, the call does
        // nothing.
        if (hasMore && viewModel.loadingState.value != LoadState.IdleState) {
            // Appends to the loaded list and does not replace it.
            viewModel.loadNextPage()
        }
    }
}
