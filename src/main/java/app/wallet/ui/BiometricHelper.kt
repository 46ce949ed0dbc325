/*
 * Signs the member in with the system biometric prompt, limited to strong biometrics.
 * canAuthenticate reads the device's state through stateProvider. authenticate first builds an AES
 * cipher over a keystore key, then passes it to the prompt as a crypto object. Success is reported
 * only when the cipher handed back after recognition encrypts without throwing; a cipher that
 * can't be set up, a cancel or any prompt error reports Fail.
 */
package app.wallet.ui

import android.content.Context
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.BiometricManager
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import ui.BiometricState
import ui.BiometricStateProvider
import android.hardware.biometrics.BiometricManager as SystemBiometricManager

/**
 * Biometric sign-in with strong biometrics: the prompt unlocks the wallet's keystore key [keyAlias]
 * (created on first use; it needs the member's authentication), and a success is told only once
 * that key has encrypted.
 */
class BiometricHelper(private val context: Context, private val keyAlias: String) : BiometricManager {
    private val systemManager get() = context.getSystemService(SystemBiometricManager::class.java)

    /** The device's biometric state now. */
    val stateProvider = BiometricStateProvider {
        // The manager is looked up on each call; a null manager or any other status code matches
        // no branch and gives Unavailable.
        when (systemManager?.canAuthenticate(BIOMETRIC_STRONG)) {
            SystemBiometricManager.BIOMETRIC_SUCCESS -> BiometricState.Success
            SystemBiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricState.NotEnrolled
            else -> BiometricState.Unavailable
        }
    }

    /**
     * Only Success counts, so a device with no enrolled biometrics is treated as unable.
     */
    override fun canAuthenticate(): Boolean = stateProvider.currentState() == BiometricState.Success

    override fun authenticate(fragment: Fragment, title: String, onResult: (BiometricResult) -> Unit) {
        // If the key can't be loaded or the cipher can't be set up, Fail is reported at once and
        // no prompt is shown.
        val cipher = try {
            Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        } catch (e: Exception) {
            onResult(BiometricResult.Fail)
            return
        }
        val executor = context.mainExecutor
        val prompt = BiometricPrompt.Builder(context)
            .setTitle(title)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setNegativeButton(context.getString(android.R.string.cancel), executor) { _, _ -> onResult(BiometricResult.Fail) }
            .build()
        // The prompt returns this same cipher in its result, and onAuthenticationSucceeded relies
        // on that.
        prompt.authenticate(BiometricPrompt.CryptoObject(cipher), CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val encrypted = try {
                    // Encrypting the alias bytes tests that the returned cipher works; a missing
                    // cipher or a throw gives Fail.
                    result.cryptoObject?.cipher?.doFinal(keyAlias.toByteArray())
                } catch (e: Exception) {
                    null
                }
                onResult(if (encrypted != null) BiometricResult.Success else BiometricResult.Fail)
            }

            // Every error, including the user dismissing the prompt, is reported as Fail.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onResult(BiometricResult.Fail)
        })
    }

    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // A key stored under keyAlias is used when it is a SecretKey; otherwise
        // AndroidKeyStoreHelper supplies one.
        return keyStore.getKey(keyAlias, null) as? SecretKey ?: AndroidKeyStoreHelper.getOrCreateSecretKey()
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    }
}

/** How a biometric prompt ended: the member was recognised and the wallet's key used, or not. */
enum class BiometricResult { Success, Fail }
