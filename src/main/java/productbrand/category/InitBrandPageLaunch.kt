/*
 * Loads a brand page from the view model's repository and copies its results into the view model's
 * states: the category, the header, the items and the load-more flag. If the brand name is
 * non-empty, it then fetches pay-and-shipping data for the current list and page, stores it in the
 * sale pages, publishes the message and calls loadSalePage. Loading goes to IdleState at the start
 * and to DoneState in finally. Any failure is caught, logged only when logErrors is set, and not
 * rethrown.
 */
package productbrand.category

import com.torlanix.category.CategoryLabel
import logging.ErrorLogger
import search.result.PayAndShippingType
import app.productbrand.category.LoadState.DoneState
import app.productbrand.category.LoadState.IdleState
import xk.BrandPageHeader

internal class InitBrandPageLaunch(
    private val logErrors: Boolean,
    private val viewModel: BrandTelreMexViewModel,
) {
    suspend fun run() {
        var exception: Throwable? = null
        try {
            with(viewModel) {
                loadingState.value = IdleState

                val brandPage = repository.fetchBrandPage(brandId)
                with(categoryState) {
                    // A category that is already chosen is kept. Only a null category is filled
                    // in, using CategoryLabel.DEFAULT when the page has none.
                    if (value == null) {
                        value = brandPage.category ?: CategoryLabel.DEFAULT
                    }
                }
                headerState.value = BrandPageHeader(brandId, brandPage.brandName, brandPage.introduction, brandPage.imageUrl)
                // Items with an empty title are dropped before they reach the state.
                itemsState.value = brandPage.items.filter { it.title.isNotEmpty() }

                with(uiState) {
                    // Stays enabled while a filter is selected, even if the page itself reports otherwise
                    this.canLoadMore.value = listState.value.filter.selectedItems.isNotEmpty() || brandPage.canLoadMore
                }
                if (brandPage.brandName.isNotEmpty()) {
                    repository.fetchBrandPagePayAndShipping(
                        uiState.listState.value,
                        pageState.value,
                    ).run {
                        // A null type becomes two empty lists, so the copied sale pages never hold
                        // null here.
                        val payAndShipping = payAndShippingType ?: PayAndShippingType(emptyList(), emptyList())
                        with(uiState) {
                            listState.value = listState.value.copy(
                                salePages = listState.value.salePages.copy(
                                    payAndShippingType = payAndShipping,
                                ),
                            )
                        }

                        messageState.value = message
                        // This runs only after the list state has been updated, so loadSalePage
                        // sees the new pay-and-shipping data.
                        loadSalePage()
                    }
                }
            }
        } catch (throwable: Throwable) {
            exception = throwable
            if (logErrors) {
                ErrorLogger.log(exception)
            }
        } finally {
            with(viewModel) {
                loadingState.value = DoneState
            }
        }
    }
}
