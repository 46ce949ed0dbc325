package app.recaptcha

import com.torlanix.base.config.AppConfig

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import kotlin.coroutines.suspendCoroutine

/**
 * Repository for reCAPTCHA operations
 * Handles enable/disable logic based on configuration
 */
class RecaptchaRepository {

    /**
     * Chosen once on first use, so config or switch changes afterwards do not swap providers.
     */
    private val provider: RecaptchaProvider by lazy {
        // Check if recaptcha is enabled and apiKey is not blank
        val recaptchaConfig = AppConfig.recaptchaConfig
        val featureSwitch = AppConfig.appSettings()

        // All three must hold: enabled flag exactly true, a non-blank key and the feature switch
        // on.
        if (recaptchaConfig.isRecaptchaEnabled == true &&
            recaptchaConfig.apiKey.let { !it.isNullOrBlank() && it.isNotEmpty() } &&
            featureSwitch.isEnabled) {
            // Create provider with apiKey from config
            val apiKey = AppConfig.recaptchaConfig.apiKey!!
            // The provider has no handle until initialize runs, so requests fail before that.
            GoogleRecaptchaProvider(apiKey)
        } else {
            // Return empty provider that always returns empty string
            EmptyRecaptchaProvider()
        }
    }

    /**
     * Get reCAPTCHA token as a suspend function
     * @return reCAPTCHA token, or empty string if reCAPTCHA is disabled
     * @throws Exception when reCAPTCHA verification fails
     */
    suspend fun fetchToken(): String = suspendCoroutine { cont ->
        provider.requestToken(
            onSuccess = TokenResumeCallback(cont),
            onError = ErrorResumeCallback(cont)
        )
    }

    /**
     * Get reCAPTCHA token as RxJava Flowable
     * @return Flowable that emits the reCAPTCHA token
     */
    fun tokenFlow(): Flowable<String> {
        // Emits one token then completes, or errors; BUFFER holds the value if downstream has not
        // requested yet.
        return Flowable.create({ emitter ->
            provider.requestToken(
                onSuccess = { token ->
                    emitter.onNext(token)
                    emitter.onComplete()
                },
                onError = { e ->
                    emitter.onError(e)
                }
            )
        }, BackpressureStrategy.BUFFER)
    }
}
