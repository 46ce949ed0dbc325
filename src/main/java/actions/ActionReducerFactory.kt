package actions

import androidx.activity.ComponentActivity
import app.wallet.ActionReducer

/** Gives a screen its wallet; screens without a wallet set up get the disabled one. */
class ActionReducerFactory(private val activity: ComponentActivity) {
    fun create(): ActionReducer = ActionReducer.Disabled.also { it.observeState(activity) }
}
