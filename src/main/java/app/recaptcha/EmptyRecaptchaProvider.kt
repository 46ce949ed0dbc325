package app.recaptcha

import androidx.fragment.app.FragmentActivity

/**
 * Empty implementation that returns empty string
 * Used when reCAPTCHA is disabled or apiKey is unavailable
 */
class EmptyRecaptchaProvider : RecaptchaProvider {

    /**
     * Calls onSuccess synchronously with an empty token and never calls onError.
     */
    override fun requestToken(
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Return empty string immediately when disabled
        onSuccess("")
    }

    override fun initialize(activity: FragmentActivity) {
        // No-op
    }

    override fun close() {
        // No-op
    }
}
