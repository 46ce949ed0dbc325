/*
 * Turns each BackPressEvent into a system back press on the hosting activity, and does nothing
 * while the fragment has no activity.
 */
package app.ralrenia

import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment

class BackPressLambda(private val fragment: RalreNiaFragment) : (BackPressEvent) -> Unit {
    override fun invoke(event: BackPressEvent) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
