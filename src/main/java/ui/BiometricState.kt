package ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.BiometricFragment

/** Whether the device can sign in with strong biometrics now: it can, none is enrolled, or it has none usable. */
enum class BiometricState { Success, NotEnrolled, Unavailable }

fun interface BiometricStateProvider {
    fun currentState(): BiometricState
}

/** The biometric sign-in can't be offered: the member goes on without it. */
class BiometricFallbackHandler(private val fragment: BiometricFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = fragment.dismissScreen()
}
