/*
 * Callable action that sends the given activity to the pay-result error destination through
 * NavigationHelper.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.NavigationHelper

object ShowPayErrorAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        NavigationHelper.navigate(activity, NavigationAction2.PayResultError)
    }
}
