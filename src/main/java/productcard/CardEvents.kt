package productcard

import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.data.SpecChartData
import productinfo.ProductAttribute

/** The events a product card's add to cart sends to its card (see onAddToShoppingCart). */

/** The card's product was picked for the cart. */
data class CardSelected(val entity: ProductCardEntity)

/** The card's spinner. */
enum class LoadingEvent { ShowLoading, HideLoading }

/** What adding the card's product came to. */
sealed class CouponProductView {
    /** The member must pick one of the product's bundle promotions first. */
    data class BundleSelected(val bundle: List<ProductAttribute>) : CouponProductView()
    /** The product's sale page must be opened to buy it. */
    data class ProductSelected(val salePageId: Int, val salePageCode: String, val statusDef: SalePageKindDef) : CouponProductView()
    /** A restricted product whose restriction the member has not confirmed. */
    object Restricted : CouponProductView()
    object NotStarted : CouponProductView()
    object SoldOut : CouponProductView()
    object Unavailable : CouponProductView()
    object ShareToBuy : CouponProductView()
    object CartSuccess : CouponProductView()
    data class CartFailed(val message: String) : CouponProductView()
}

/** A SKU must be chosen: the product, its regular-order setting and its spec chart. */
data class AddCreditCardFragment(val productInfo: SalePageWrapper, val regularOrder: SalePageRegularOrder?, val specChart: SpecChartData?)

/** The product is a sale-page bundle, opened by its sale page key. */
data class FacebookLoginObserver(val key: String)

/** The product went into the cart. */
data class RegisterStatusAction(val productInfo: SalePageWrapper)

/** What changing the product's quantity in the cart came to. */
sealed class AddCardBottomSheet {
    object Added : AddCardBottomSheet()
    data class WarningMessage(val message: String) : AddCardBottomSheet()
    data class FailedMessage(val message: String) : AddCardBottomSheet()
}
