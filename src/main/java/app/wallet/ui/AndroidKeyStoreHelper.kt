/*
 * Supplies one AES key held in the Android keystore under a fixed alias, creating it on the first
 * call and returning the stored key on later calls. The key serves encryption and decryption with
 * CBC and PKCS7 padding, and it requires user authentication before use.
 */
package app.wallet.ui

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object AndroidKeyStoreHelper {
    const val KEY_ALIAS = "91payment"

    fun getOrCreateSecretKey(): SecretKey {
        // load(null) must run before the AndroidKeyStore instance can be queried; it takes no
        // stream or password.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val keyAlias = KEY_ALIAS

        // Generation runs only when the alias is absent.
        if (!keyStore.containsAlias(keyAlias)) {
            val keyGen = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )

            keyGen.init(
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or
                            KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    // new biometrics invalidate old keys
                    .setInvalidatedByBiometricEnrollment(true)
                    .build()
            )
            keyGen.generateKey()
        }
        // Keystore entries here have no password, so null is passed.
        val key = keyStore.getKey(keyAlias, null) as SecretKey
        return key
    }
}
