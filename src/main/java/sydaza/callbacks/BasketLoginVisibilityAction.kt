/*
 * Passes the received member flag to the basket view as its login visibility; a null flag throws
 * at the !! assertion.
 */
package sydaza.callbacks

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

class BasketLoginVisibilityAction(
    val f: SydaZaFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isMember: Boolean?) {
        f.basketView().setBasketLoginVisibility(isMember!!)
    }
}
