package couponpointdi

import app.wallet.ActionReducer
import app.wallet.WalletProvider

/**
 * Gives a coupon screen its wallet (kind 0 for an activity host, any other kind for a fragment);
 * the screens here run without a wallet, so the disabled reducer is handed out.
 */
class WalletProviderFactory(private val holder: or.c_2<*>, private val kind: Int) : or.b_2 {
    override fun get(): Any = object : WalletProvider {
        override val wallet: ActionReducer = ActionReducer.Disabled
    }
}
