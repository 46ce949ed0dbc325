/*
 * Runs the add-to-cart action for one product as a coroutine body. It fetches the sale page card
 * for `salePageItem` and pairs the card's promotions with the presenter's product attributes,
 * stopping early to show a promotion list or open the sale page. It then loads the sale page for
 * `productItem` and, by status, adds the item to the cart, opens SKU selection or shows a status
 * message. Sold-out items without a back-in-stock alert, an unconfirmed restriction and a failed
 * fetch also end the flow, and loading is hidden on every exit.
 */
package sydaza.callbacks

import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.product.RestrictionChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import checkout.model.SalePageItem
import app.launch.StringIds
import status.SalePageStatus
import app.salepage.load.ProductCardPairer
import app.salepage.load.PromotionResult
import salepagecard.SalePageCardService
import app.util.ToastHelper

class AddProductSuspendLambda(
    val showError: Boolean,
    val presenter: SydaZaPresenter,
    val salePageItem: SalePageItem,
    val productItem: SalePageItem,
    val position: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.fragment

        try {
            val productCardInfo = SalePageCardService().getSalePageCard(
                AppConfig2.getShopId(),
                salePageItem.salePage.salePageId.toString(),
            )

            // The card is stored on the presenter and read back on the next line, so a null card
            // pairs against an empty promotion list.
            presenter.productCardInfo = productCardInfo

            val pairResult = ProductCardPairer.match(
                presenter.productCardInfo?.promotions.orEmpty(),
                presenter.productAttributes,
            )

            // Only these two results continue to the add-to-cart flow
            if (pairResult != PromotionResult.Addable && pairResult !is PromotionResult.AddableInPromotion) {
                // Any other non-addable result ends the flow without showing anything.
                if (pairResult is PromotionResult.SelectPromotion) {
                    ProductCardPairer.showPromotionList(fragment.requireContext(), pairResult.promotionList)
                } else if (pairResult == PromotionResult.GoToSalePage) {
                    ProductCardPairer.openSalePage(
                        fragment.requireContext(),
                        salePageItem.salePage.salePageId,
                        null,
                        "Normal",
                    )
                }
                return
            }

            val salePage = productItem.salePage
            // A sold-out item goes on only when its sold-out action type matches the back-in-stock
            // alert value, ignoring case; otherwise it returns silently.
            if (salePage.isSoldOut &&
                !salePage.soldOutActionType.equals(BackInStockStatus.BACK_IN_STOCK_ALERT.value, ignoreCase = true)
            ) {
                return
            }

            if (salePage.isRestricted) {
                val value = RestrictionChecker.restrictionConfirmed.value
                // A null confirmation counts as unconfirmed, the same as false, so the dialog is
                // shown and the flow stops here.
                if (value != true) {
                    RestrictionChecker.showRestrictionDialog(
                        fragment.requireContext(),
                        RestrictionConfirmedCallback(fragment, salePageItem, position),
                    )
                    return
                }
            }

            // Only the string form of this copy of the presenter's tag id is passed on below.
            val tagBuilder = StringBuilder(presenter.tagId)
            val wrapper = presenter.repository.fetchSalePage(productItem)

            // "API0001" is the success return code
            if (wrapper.salePageV2InfoReturnCode != "API0001") {
                // The toast needs an attached fragment; if there is no context, the error is
                // dropped and the flow still returns.
                val c = presenter.fragment.context
                if (c != null) {
                    ToastHelper.showToast(
                        c,
                        presenter.fragment.context?.getString(StringIds.salepage_error_message) ?: "",
                    )
                }
                return
            }

            // An unknown status name makes `valueOf` throw, and the generic catch below handles
            // that.
            val status = SalePageStatus.valueOf(wrapper.statusDef)
            when (status) {
                SalePageStatus.SoldOut -> {
                    val actionType = BackInStockStatus.findByValue(wrapper.soldOutActionType)
                    // A sold-out page with a back-in-stock alert opens SKU selection when it has
                    // SKUs or the config always shows the dialog; otherwise only the status is
                    // shown.
                    if (actionType == BackInStockStatus.BACK_IN_STOCK_ALERT &&
                        (wrapper.hasSKU() || AppConfig2.alwaysShowSkuDialog())
                    ) {
                        presenter.fragment.showSkuSelection(position, wrapper, tagBuilder.toString())
                    } else {
                        val s = SalePageStatus.valueOf(wrapper.statusDef)
                        presenter.fragment.showSalePageStatus(s)
                    }
                }
                SalePageStatus.Normal -> {
                    // The item goes straight into the cart only when it has no SKU and the SKU
                    // dialog is not forced.
                    if (!wrapper.hasSKU() && !AppConfig2.alwaysShowSkuDialog()) {
                        presenter.fragment.addToShoppingCart(wrapper, productItem, position, tagBuilder.toString())
                    } else {
                        presenter.fragment.showSkuSelection(position, wrapper, tagBuilder.toString())
                    }
                }
                SalePageStatus.NoStart,
                SalePageStatus.UnListing,
                SalePageStatus.IsClosed,
                SalePageStatus.UnableToBuy -> {
                    val s = SalePageStatus.valueOf(wrapper.statusDef)
                    presenter.fragment.showSalePageStatus(s)
                }
                else -> {}
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stays cancelled instead of being swallowed
            // below.
            throw e
        } catch (e: Throwable) {
            // Every other error is swallowed and logged only when `showError` is set.
            if (showError) {
                ErrorLogger.log(e)
            }
        } finally {
            // This runs after every return above as well as on errors.
            fragment.hideLoading()
        }
    }
}
