/*
 * Function object that ignores its activity argument and refreshes the given
 * ConfirmToPayFragment's confirmViewModel.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

internal class FragmentActionHandler(private val viewModel: ConfirmToPayFragment)
    : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        viewModel.confirmViewModel.refresh()
    }
}
