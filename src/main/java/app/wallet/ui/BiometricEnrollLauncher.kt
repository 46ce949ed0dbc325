/*
 * Builds an intent that sends the user to biometric enrollment and launches it through the host's
 * launcher. On API R and later the enroll action asks for strong biometrics. Earlier versions open
 * the general security settings screen instead, because the enroll action only exists from API 30.
 */
package app.wallet.ui

import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.provider.Settings.ACTION_BIOMETRIC_ENROLL
import android.provider.Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.BiometricHost

class BiometricEnrollLauncher(val host: BiometricHost) :
    Function1<FragmentActivity, Unit> {

    /**
     * Opens the system biometric enrollment screen, or the security settings on older versions.
     */
    override fun invoke(activity: FragmentActivity) {
        val enroll = when {
            SDK_INT >= Build.VERSION_CODES.R -> {
                Intent(ACTION_BIOMETRIC_ENROLL).apply {
                    val authenticators =
                        BIOMETRIC_STRONG
                    putExtra(
                        EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        authenticators,
                    )
                }
            }
            else -> {
                Intent(Settings.ACTION_SECURITY_SETTINGS)
            }
        }
        // The activity parameter is never used; the intent always goes through the host's
        // launcher.
        host.launcher.launch(enroll)
    }
}
