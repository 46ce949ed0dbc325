/*
 * Obtains reCAPTCHA tokens through the Play services client in two phases. initialize stores the
 * activity and starts client init with the key, and when that task succeeds, RecaptchaHandleSetter
 * writes the resulting handle into handle. requestToken needs both the activity and the handle,
 * runs a fixed action with them and unwraps the token for the caller. close releases the handle
 * and clears both fields, so initialize must run again before further requests.
 */
package app.recaptcha

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData

/**
 * Google reCAPTCHA implementation
 */
class GoogleRecaptchaProvider(
    private val apiKey: String
) : RecaptchaProvider {

    /**
     * Set later by RecaptchaHandleSetter and null until init succeeds, so requests made too early
     * go to onError.
     */
    internal var handle: RecaptchaHandle? = null
    private var activity: Activity? = null

    override fun requestToken(
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val act = activity ?: run {
            onError(Exception("NyRecaptcha has not been initialized!"))
            return
        }

        val handleInstance = handle ?: run {
            onError(Exception("Recaptcha Client has not been initialized successfully!"))
            return
        }

        val recaptchaClient = Recaptcha.getClient(act)
        val recaptchaAction = RecaptchaAction(RecaptchaActionType("login"))

        // Both listeners are bound to the stored activity, and TokenResultCallback casts the
        // result and extracts its token.
        recaptchaClient.execute(handleInstance, recaptchaAction)
            .addOnSuccessListener(activity!!, TokenSuccessListener(TokenResultCallback(onSuccess)))
            .addOnFailureListener(activity!!, FailureListenerAdapter(onError))
    }

    override fun initialize(activity: FragmentActivity) {
        this.activity = activity
        Recaptcha.getClient(activity)
            .init(apiKey)
            .addOnSuccessListener(activity, FunctionSuccessListener(RecaptchaHandleSetter(this)))
    }

    /**
     * The client is closed only when both handle and activity exist, but both fields are cleared
     * in every case.
     */
    override fun close() {
        handle?.let { h ->
            activity?.let { act ->
                Recaptcha.getClient(act).close(h)
            }
        }
        activity = null
        handle = null
    }

    private class TokenResultCallback(private val onSuccess: (String) -> Unit) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val token = (result as RecaptchaResultData).tokenResult
            onSuccess(token)
        }
    }
}
