/*
 * Function object that navigates an activity to the SystemError destination. The companion holds
 * one shared instance, so callers can reuse it instead of creating their own.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.NavigationHelper

/**
 * Navigates the given activity to the [NavigationAction2.SystemError] destination.
 */
internal class SystemErrorDialogAction : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        NavigationHelper.navigate(activity, NavigationAction2.SystemError)
    }

    companion object {
        val instance = SystemErrorDialogAction()
    }
}
