package app.prilavik

/** A buy-extra card's SKU picker closed: the card counts it as a cart click, which reloads the cart. */
class SkuDialogListener(private val card: PrilaVikSaleCard) : () -> Unit {
    override fun invoke() {
        card.onCartClicked()
    }
}
