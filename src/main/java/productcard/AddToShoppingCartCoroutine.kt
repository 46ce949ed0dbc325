/*
 * Runs the add-to-cart action for a product card. It loads the product's info, optional
 * regular-order info, additional info and the member's collection IDs, pairs promotions with those
 * IDs, and then posts an outcome to the view model's event streams. Which stream fires depends
 * first on the promotion pairing result, then on a restricted-product gate, and then on the sale
 * page status. Only the normal-status fallback path writes to the cart directly. Loading is hidden
 * in a finally block, and any exception other than cancellation becomes a data-error cart failure.
 */
package productcard

import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.ProductConfig
import app.membercollection.MemberCollectionRepo
import app.salepage.load.ProductCardPairer
import app.salepage.load.PromotionResult
import status.SalePageStatus
import app.view.helper.ShoppingCartCountHelper
import app.launch.StringIds
import kotlinx.coroutines.CancellationException
import resources.ResourceProvider

/**
 * On the direct-add path, quantity chooses the cart call: a non-null value sets the item's
 * quantity through modifyCartItemQty, and null calls addToCart instead.
 */
suspend fun ProductCardComponentVM.onAddToShoppingCart(showLoading: Boolean, quantity: Int?) {
    // When cardData has no value, nothing is posted, not even the loading events.
    this.cardData.value?.let {
        try {
            this.cartEvent.value.postValue(CardSelected(it))
            if (showLoading) this.progressEvent.value.postValue(LoadingEvent.ShowLoading)
            // Hidden pages are looked up by code and all others by ID, for example a salePageId of
            // 123 gives the key "123". The same key feeds every repo call below and the bundle
            // event.
            val key = if (it.statusDef == SalePageKindDef.Hidden) it.salePageCode else "${it.salePageId}"
            val productInfo = this.repo.getProductInfo(key)
            // regularOrder stays null unless the product's majorList marks it as a regular-order
            // sale page; it is only passed on to the spec fragment.
            val regularOrder = if (RegularSalePageChecker.isRegularOrderSalePage(productInfo.majorList))
                this.repo.getRegularOrderInfo(key) else null
            val productAdditionalInfo = this.repo.getProductAdditionalInfo(key)
            val productApiModel = productAdditionalInfo.promotions
            val ids = MemberCollectionRepo().fetchMemberCollectionIds()
            // Only BundleResultC and BundleResultA go on to the status checks below. B posts the
            // bundle, None posts a plain product selection, and any other result posts nothing.
            when (val promotionResult = ProductCardPairer.pair(productApiModel, ids)) {
                is PromotionResult.BundleResultB -> {
                    this.resultEvent().postValue(CouponProductView.BundleSelected(promotionResult.bundle))
                }
                PromotionResult.BundleResultNone -> {
                    this.resultEvent().postValue(CouponProductView.ProductSelected(it.salePageId, it.salePageCode, it.statusDef))
                }
                PromotionResult.BundleResultC, is PromotionResult.BundleResultA -> {
                    // A null confirmation counts as unconfirmed, so restricted products stop here
                    // until restrictedProductConfirmed is exactly true.
                    if (it.isRestricted && ProductConfig.restrictedProductConfirmed.value != true) {
                        this.resultEvent().postValue(CouponProductView.Restricted)
                    } else when (SalePageStatus.valueOf(productInfo.statusDef)) {
                        SalePageStatus.NoStart -> this.postStatus(CouponProductView.NotStarted)
                        SalePageStatus.SoldOut -> {
                            val soldOutActionType = BackInStockStatus.findByValue(productInfo.soldOutActionType)
                            // A back-in-stock alert opens the spec fragment only when the product
                            // has SKUs or SKU selection is enabled; every other sold-out case
                            // posts SoldOut.
                            if (soldOutActionType == BackInStockStatus.BACK_IN_STOCK_ALERT && (productInfo.hasSKU() || AppConfig2.isSkuSelectionEnabled())) {
                                this.addCardEvent.value.postValue(AddCreditCardFragment(productInfo, regularOrder, productAdditionalInfo.specChartData))
                            } else this.postStatus(CouponProductView.SoldOut)
                        }
                        SalePageStatus.UnListing, SalePageStatus.IsClosed, SalePageStatus.UnableToBuy -> this.postStatus(CouponProductView.Unavailable)
                        SalePageStatus.Normal -> {
                            // The branch order sets priority. Share-to-buy wins over bundle,
                            // bundle needs both the app flag and the product flag, and SKU,
                            // points-pay or SKU selection open the fragment before any direct add.
                            when {
                                productInfo.isShareToBuy -> {
                                    this.postStatus(CouponProductView.ShareToBuy)
                                }
                                AppConfig.getInstance().isSalePageBundleEnable() && productInfo.isSalePageBundle -> {
                                    this.bundleEvent.value.postValue(FacebookLoginObserver(key))
                                }
                                productInfo.hasSKU() || productInfo.isPointsPayProduct || AppConfig2.isSkuSelectionEnabled() -> {
                                    this.addCardEvent.value.postValue(AddCreditCardFragment(productInfo, regularOrder, productAdditionalInfo.specChartData))
                                }
                                else -> {
                                    val productId = productInfo.salePageId
                                    // Only the first SKU is used. An empty skuPropertySetList
                                    // makes first() throw, and the catch below reports that as a
                                    // data-error cart failure.
                                    var skuId = productInfo.skuPropertySetList.first().SaleProductSKUId
                                    var result: Any? = null
                                    if (quantity != null) {
                                        result = this.repo.modifyCartItemQty(productId, skuId, quantity)
                                    } else {
                                        result = this.repo.addToCart(productId, skuId)
                                    }
                                    // The chain handles both CartResult and CartQtyResult shapes.
                                    // A successful result also posts RegisterStatusAction, while a
                                    // failed one only shows its message.
                                    if (result is CartResult.Success) {
                                        this.postStatus(CouponProductView.CartSuccess)
                                        this.registerStatusEvent.value.postValue(RegisterStatusAction(productInfo))
                                    } else if (result is CartResult.Failed) {
                                        this.postStatus(CouponProductView.CartFailed(result.message))
                                    } else if (result is CartQtyResult.Success) {
                                        this.bottomSheetEvent.value.postValue(AddCardBottomSheet.Added)
                                        this.registerStatusEvent.value.postValue(RegisterStatusAction(productInfo))
                                    } else if (result is CartQtyResult.Warning) {
                                        // The local quantity is updated to the server's adjusted
                                        // value before the warning is shown.
                                        updateCartQty(result.qty)
                                        this.bottomSheetEvent.value.postValue(AddCardBottomSheet.WarningMessage(result.message))
                                        this.registerStatusEvent.value.postValue(RegisterStatusAction(productInfo))
                                    } else if (result is CartQtyResult.Failed) {
                                        this.bottomSheetEvent.value.postValue(AddCardBottomSheet.FailedMessage(result.message))
                                    }
                                    // The cart count is refreshed after every direct cart attempt,
                                    // whatever the result.
                                    ShoppingCartCountHelper.refreshItemCount(null)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that it ends the coroutine instead of being reported as
            // a cart failure.
            throw ex
        } catch (ex: Exception) {
            // Failures are reported as a cart failure; the loading state is still cleared below.
            this.postStatus(CouponProductView.CartFailed(ResourceProvider.instance.getString(StringIds.data_error)))
        } finally {
            // HideLoading is posted on every exit of the try block, even when showLoading was
            // false.
            this.progressEvent.value.postValue(LoadingEvent.HideLoading)
        }
    }
}
