package checkoutlist

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView

/** Shows a chosen pay type's promotion hint under checkout's pay type list. */
class PromotionHintShowListener(private val listView: CheckoutListView) : (String) -> Unit {
    override fun invoke(hint: String) = listView.showPromotionHint(hint)
}

/** Takes the promotion hint away when the chosen pay type has none. */
class PromotionHintDismissListener(private val listView: CheckoutListView) : () -> Unit {
    override fun invoke() = listView.dismissPromotionHint()
}
