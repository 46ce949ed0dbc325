package couponpointdi

import app.wallet.ActionReducer
import app.wallet.WalletProvider

/**
 * Gives a coupon screen its wallet (kind 0 for an activity host, any other kind for a fragment);
 * the screens here run without a wallet, so the disabled reducer is handed out.
 */
internal class WalletProviderFactory(private val holder: dagger.internal.Factory<*>, private val kind: Int) : dagger.internal.Factory<WalletProvider> {
    override fun get(): WalletProvider = object : WalletProvider {
        override val wallet: ActionReducer = ActionReducer.Disabled
    }
}
