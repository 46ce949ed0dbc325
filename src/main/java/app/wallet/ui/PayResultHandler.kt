/*
 * Handles the biometric encryption outcome on the offline pay fragment. On Success it pops the
 * stack and adds an activation success fragment tagged with its class name. Any other result shows
 * the encrypt-failure text with no title and a confirm that does nothing.
 */
package app.wallet.ui

import app.wallet.ui.BiometricResult as EncryptResult
import com.garravio.sdk.wallet.ActivateSuccessFragment as EncryptSuccessFragment
import com.garravio.sdk.wallet.PayOfflineFragment as PayResultFragment

class PayResultHandler(
    private val fragment: PayResultFragment
) : (EncryptResult) -> Unit {

    override fun invoke(result: EncryptResult) {
        val activity = fragment.requireActivity()
        if (result == EncryptResult.Success) {
            navigate(
                activity,
                EncryptSuccessFragment(),
                mode = NavigationMode.PopStackAndAdd,
                tag = EncryptSuccessFragment::class.java.name
            )
        } else {
            showError(activity, null, fragment.getString(R.string.biometrics_encrypt_fail), onConfirm = {})
        }
    }
}
