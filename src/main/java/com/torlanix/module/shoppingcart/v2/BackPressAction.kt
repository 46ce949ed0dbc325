/*
 * Forwards a back press to the activity's dispatcher, but only while its navigation state is not
 * Nothing.
 */
package com.torlanix.module.shoppingcart.v2

import navigation.NavigationState

class BackPressAction(private val activity: ShoppingCartV2Activity) : () -> Unit {
    override fun invoke() {
        if (activity.navigationState.value != NavigationState.Nothing) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
