package com.garravio.sdk.wallet

import android.content.Context
import androidx.fragment.app.Fragment
import app.wallet.ui.BiometricHelper
import app.wallet.ui.BiometricResult

/** The device's biometric check as the wallet uses it: whether the member can authenticate, and the prompt. */
interface BiometricManager {
    fun canAuthenticate(): Boolean

    /** Shows the system prompt titled [title] over [fragment]; [onResult] gets how it ended. */
    fun authenticate(fragment: Fragment, title: String, onResult: (BiometricResult) -> Unit)
}

/** Makes the biometric sign-in of the wallet's key [keyAlias]. */
object BiometricAuthenticatorFactory {
    fun create(context: Context, keyAlias: String): BiometricHelper = BiometricHelper(context, keyAlias)
}

/** The wallet's device settings: the keystore alias its biometric key is kept under. */
data class WalletConfig(val keyAlias: String)
