/*
 * An activity callback that ignores the activity it receives and does nothing.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object NoOpActivityHandler : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
    }
}
