/*
 * Activity callback that ignores its argument and does nothing at all.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object ActivityNoOpConsumer : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = Unit
}
