/*
 * Callback that ignores the given FragmentActivity and calls dismissScreen on the held
 * BiometricFragment.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.BiometricFragment

internal class DismissScreenLambda(private val fragment: BiometricFragment): (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.dismissScreen()
    }
}
