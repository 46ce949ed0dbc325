package app.wallet

import androidx.lifecycle.LifecycleOwner

/** A screen's wallet: it follows the screen's lifecycle to keep its state current. */
interface ActionReducer {
    fun observeState(lifecycleOwner: LifecycleOwner)

    /** The wallet of a screen when no wallet is set up: it has no state to follow. */
    object Disabled : ActionReducer {
        override fun observeState(lifecycleOwner: LifecycleOwner) = Unit
    }
}
