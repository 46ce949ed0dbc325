package app.recaptcha

import androidx.fragment.app.FragmentActivity

/**
 * Interface for reCAPTCHA providers
 */
interface RecaptchaProvider {
    /**
     * Execute reCAPTCHA verification
     * @param onSuccess Callback when token is successfully obtained
     * @param onError Callback when error occurs
     */
    fun requestToken(
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    )

    /**
     * Initialize reCAPTCHA client
     * @param activity FragmentActivity for initialization
     */
    fun initialize(activity: FragmentActivity)

    /**
     * Clean up resources
     */
    fun close()
}
