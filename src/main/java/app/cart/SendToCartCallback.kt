package app.cart

/** Told the products that could not be sent to the cart. */
interface SendToCartCallback {
    fun showSendToCartFailDialog(productNameList: String)
}
