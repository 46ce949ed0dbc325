/*
 * Serves two unrelated listener roles by casting its untyped target. As a cart update listener it
 * needs a PromoteCartPresenter and reloads cart data through the repository. As a fragment result
 * listener it needs a ConfirmToPayFragment and starts grant-code handling. A target of the wrong
 * type for the callback invoked throws ClassCastException.
 */
package app.shoppingcart.checkout

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import cart.CartUpdateListener
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.garravio.sdk.wallet.ConfirmToPayFragment
import com.garravio.sdk.wallet.GrantCodeTask
import kotlinx.coroutines.launch
import subscriber.NextFunctionSubscriber

class ShoppingCartResultHandler(private val target: Any) : CartUpdateListener, androidx.fragment.app.FragmentResultListener {

    override fun onCartUpdated(shoppingCartV4: ShoppingCartV4) {
        with(target as PromoteCartPresenter) {
            // The subscriber is added to the presenter's disposable container so it can be
            // disposed along with the others. If get() returns null, the subscriber is not
            // tracked.
            this.repository.load(shoppingCartV4.shoppingCartData)
                .subscribeWith(NextFunctionSubscriber(PromoteCartPresenter.CartResultCallback(shoppingCartV4, this)))
                .let { subscriber ->
                    this@with.disposables.get()?.add(subscriber)
                }
        }
    }

    override fun onFragmentResult(fragmentResultId: String, bundle: Bundle) {
        with(target as com.garravio.sdk.wallet.ConfirmToPayFragment) {
            // A missing grant result string skips the launch entirely.
            val grantCode = bundle.getString("get.grant.result")
            grantCode?.let {
                with (this.confirmViewModel) {
                    // The task runs in the view model's coroutine scope, so it is cancelled when
                    // that view model is cleared.
                    viewModelScope.launch {
                        GrantCodeTask(this@with, it).grantCode()
                    }
                }
            }
        }
    }

}
