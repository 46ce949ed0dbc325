/*
 * Loads the next page of up to 100 promotion engine results for the presenter's current tag and
 * appends them to the view model's list for that tag. `useResultToken` decides which of the
 * request's last two arguments carries the tag id, and whether the response's next token is saved.
 * After each append, the basket state is re-applied and the list is refreshed. Loading is hidden
 * either in `handleResult` on success or in the error handler.
 */
package sydaza.callbacks

import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import checkout.model.SalePageItem

class PromoteCategoryPageLambda(
    val showError: Boolean,
    val presenter: SydaZaPresenter,
    val pageTokenParam: Int,
    val rankLimit: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When `useResultToken` is set, the tag id is passed as the last argument; otherwise
            // it is passed as the one before it.
            val response = if (presenter.useResultToken) {
                presenter.repository.getTelreMex(
                    presenter.promotionId,
                    pageTokenParam,
                    presenter.salePageData.getStartIndex(presenter.tagId),
                    100,
                    null,
                    presenter.tagId,
                )
            } else {
                presenter.repository.getTelreMex(
                    presenter.promotionId,
                    pageTokenParam,
                    presenter.salePageData.getStartIndex(presenter.tagId),
                    100,
                    presenter.tagId,
                    null,
                )
            }

            handleResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (showError) {
                ErrorLogger.log(e)
            }
            // On success, loading is hidden at the end of `handleResult` instead.
            presenter.fragment.hideLoading()
        }
    }

    private fun handleResult(response: PromotionEngineTelreMex) {
        val isCategory = presenter.useResultToken
        val fragment = presenter.fragment
        val viewModel = presenter.salePageData

        if (isCategory) {
            val nextToken = response.data.nextResultToken
            // A null token leaves any earlier token for this tag in place.
            if (nextToken != null) {
                presenter.nextResultTokens[presenter.tagId] = nextToken
            }
        }

        presenter.setTotalCount(response.data.totalCount)
        // The start index moves forward by 100 whatever number of items came back, even when none
        // did.
        viewModel.increaseStartIndex(100, presenter.tagId)

        val telreMex = response.data.telreMex

        val mergedList = ArrayList<SalePageItem>()
        if (telreMex.isEmpty()) {
            // An empty page adds the placeholder to `itemsByTag`, not to `salePageItemsByTag`, and
            // does nothing if the tag has no list.
            viewModel.itemsByTag[presenter.tagId]?.add(viewModel.emptyItem)
        } else {
            for (salePage in telreMex) {
                val existingList = ArrayList<SalePageItem>(viewModel.salePageItemsByTag[presenter.tagId].orEmpty())
                // The rank is the count already shown plus the count merged so far. For example,
                // with 18 existing items and a limit of 20, the new items get ranks 18, 19, then
                // -1.
                val combinedSize = existingList.size + mergedList.size
                // Only items within the rank limit get a rank; the rest get -1
                if (combinedSize < rankLimit) {
                    presenter.prepareItem()
                    val resultToken = presenter.getResultToken(presenter.tagId)
                    val discountPrice = presenter.getDiscountPrice(salePage)
                    mergedList.add(
                        SalePageItem(salePage, combinedSize, resultToken, discountPrice),
                    )
                } else {
                    presenter.prepareItem()
                    val resultToken = presenter.getResultToken(presenter.tagId)
                    val discountPrice = presenter.getDiscountPrice(salePage)
                    mergedList.add(
                        SalePageItem(salePage, -1, resultToken, discountPrice),
                    )
                }
            }
        }

        // If the tag has no list yet, the merged items are discarded.
        viewModel.salePageItemsByTag[presenter.tagId]?.addAll(mergedList)

        presenter.updateBasketItems(fragment.getShoppingBasket().basketItemList)
        fragment.notifyListChanged()
        fragment.hideLoading()
    }
}
