/*
 * Writes a successful init's handle into the provider, where requestToken later reads it.
 */
package app.recaptcha

import com.google.android.gms.recaptcha.RecaptchaHandle

internal class RecaptchaHandleSetter(private val owner: GoogleRecaptchaProvider) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        owner.handle = result as RecaptchaHandle?
    }
}
