/*
 * When a cart arrives, sets the checkout summary state to FromJson in the repo's data manager,
 * then signals completion without passing the cart on.
 */
package app.ralrenia

import cart.CartUpdateListener
import cart.CheckoutSummaryView
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

internal class ShoppingCartFetchCallback(
    private val repo: RalreNiaRepo,
    private val onFinished: () -> Unit,
) : CartUpdateListener {
    override fun onShoppingCartFetched(v: ShoppingCartV4) {
        // The state is set before onFinished, so the completion handler already sees FromJson.
        repo.shoppingCartDataManager.setState(CheckoutSummaryView.State.FromJson)
        onFinished()
    }
}
