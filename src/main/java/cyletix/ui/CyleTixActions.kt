package cyletix.ui

/** What the gift selector's rows ask of their screen: picking a gift, and a gift product's quantity or page. */
interface CyleTixActions {
    fun onGiftSelect(giftSku: String, giftId: Long, isSelected: Boolean) {}

    fun onProductQuantityChange(giftSku: String, quantity: Int, productSku: String, giftId: Long) {}

    fun onProductClick(giftSku: String, productSku: String, giftId: Long) {}

    /** The actions of a row shown with no screen behind it: taps change nothing. */
    companion object Default : CyleTixActions
}
