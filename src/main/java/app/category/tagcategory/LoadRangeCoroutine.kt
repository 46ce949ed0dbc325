/*
 * Extension on TagCategoryViewModel that fetches one page of 20 products for its tags and current
 * order, moves the page cursor forward and posts the growing item list. Any failure other than
 * cancellation posts true to errorLiveData instead. isLoading stays true for the whole call and is
 * cleared in finally on every outcome.
 */
package app.category.tagcategory

import logging.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException
import app.category.model.TagCategoryItem

/**
 * Loads the next page of tagged products and appends them to the current items.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun TagCategoryViewModel.loadRange(reportErrors: Boolean) {
    try {
        isLoading = true
        val result = repository.fetch(
            ids = tagIds,
            orderType = currentOrder.orderType,
            page = nextPage,
            pageSize = 20
        )

        val productInfo = result?.smartTag?.page?.productInfo
        // A null response, or a path with no next page, sets nextPage to 0.
        nextPage = productInfo?.paging?.next ?: 0
        val productCards = productInfo.toProductCards()
        updateProductCards(productCards)

        // The items already posted are copied and extended, so each call appends. If nothing has
        // been posted yet, the list starts empty.
        val items = itemsLiveData.value?.tagCategoryItems?.toMutableList() ?: mutableListOf()
        items.addAll(
            productCards.map { TagCategoryItem(it) }
        )
        itemsLiveData.postValue(InitItems(items))
    } catch (e: Throwable) {
        // Cancellation is rethrown so that it is never logged or shown as a load error.
        if (e is CancellationException) throw e
        if (reportErrors) {
            ErrorLogger.log(e)
        }

        errorLiveData.postValue(true)
    } finally {
        isLoading = false
    }
}
