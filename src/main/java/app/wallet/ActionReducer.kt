package app.wallet

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.wallet.ui.WalletResult
import com.torlanix.base.config.AppConfig2

/** A screen's wallet: it follows the screen's lifecycle to keep its state current and opens wallet pages. */
interface ActionReducer {
    fun observeState(lifecycleOwner: LifecycleOwner)

    fun dispatchPage(pageType: ActionEvent, useJs: Boolean, useWebView: Boolean) = Unit

    fun dispatch(action: ActionEvent) = dispatchPage(action, false, false)

    fun reduce(action: ActionEvent) = dispatch(action)

    /** The listener is told whether the wallet is busy. */
    fun setStateListener(listener: (Boolean) -> Unit) = Unit

    fun setLoadingListener(listener: (Boolean) -> Unit) = setStateListener(listener)

    fun handleRedirect(context: Context, redirectUrl: String) = Unit

    fun setResultListener(listener: (WalletResult) -> Unit) = Unit

    /** The wallet of a screen when no wallet is set up: it has no state to follow. */
    object Disabled : ActionReducer {
        override fun observeState(lifecycleOwner: LifecycleOwner) = Unit
    }

    companion object {
        @JvmStatic
        fun dispatch(reducer: ActionReducer, action: ActionEvent) = reducer.dispatch(action)

        @JvmStatic
        fun isEnabled(): Boolean = AppConfig2.FeatureConfig.walletEnabled
    }
}
