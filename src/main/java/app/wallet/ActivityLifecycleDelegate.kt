package app.wallet

import androidx.activity.ComponentActivity

/**
 * Gives a host screen its wallet. Call [provideReducer] while the screen is created: a wallet
 * registers activity-result launchers, which must happen before the screen starts.
 */
class ActivityLifecycleDelegate(private val activity: ComponentActivity) {
    fun provideReducer(): ActionReducer = factory?.invoke(activity) ?: ActionReducer.Disabled

    fun delegate(): ActionReducer = provideReducer()

    companion object {
        /** Builds the wallet for a screen; set by the wallet when it is set up. */
        @JvmStatic
        var factory: ((ComponentActivity) -> ActionReducer)? = null
    }
}
