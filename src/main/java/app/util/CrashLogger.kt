/*
 * Sends app logging to Firebase Crashlytics through one lazily created shared instance. Plain
 * messages go to the Crashlytics log, while errors, deprecation notices and API failures become
 * recorded exceptions. Every call checks the enabled flag before touching Crashlytics. The
 * Crashlytics client is fetched, with collection switched on, only on first use.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException

class CrashLogger {

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's default lazy is synchronized, so
         * concurrent callers get the same instance.
         */
        private val lazyInstance = lazy { CrashLogger() }

        fun getInstance(): CrashLogger {
            return lazyInstance.value
        }
    }

    private val enabled: Boolean = true

    val crashlytics: Lazy<FirebaseCrashlytics> = lazy {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }

    fun log2(string: String) {
        if (enabled) {
            crashlytics.value.log(string)
        }
    }

    fun logTagged(tag: String, msg: String) {
        if (enabled) {
            crashlytics.value.log("I/$tag: $msg")
        }
    }

    fun logAddToCart(id: Int, title: String) {
        logTagged("add_to_cart", "${id}_$title")
    }

    fun logDeprecated(message: String) {
        recordException2(Exception("Deprecated method called, message: $message"))
    }

    fun logError(code: String, e: Throwable) {
        // Do not log CancellationException as an error.
        if (e !is CancellationException) {
            // Wraps the cause so the report carries the code in its message while keeping the
            // original throwable as the cause.
            recordException2(Exception("ErrorCode $code", e))
        }
    }

    fun recordException(throwable: Throwable) = recordException2(throwable)

    fun log(throwable: Throwable) = recordException2(throwable)

    fun recordException2(throwable: Throwable) {
        if (enabled) {
            crashlytics.value.recordException(throwable)
        }
    }

    fun logApiFailure(apiName: String, errMsg: String) {
        recordException2(Exception("DordarenApiFail: ApiName:$apiName, ErrorMsg:$errMsg"))
    }

    fun logScreenName(screenName: String, suffix: String?) {
        // For example, screen Home with suffix tab logs "I/screen_name: Home_tab".
        if (suffix == null) logTagged("screen_name", screenName)
        else logTagged("screen_name", "$screenName" + "_" + suffix)
    }

    fun logWebViewUrl(url: String, packageName: String) {
        log2("WebView Log , Packagename:$packageName,Url:$url")
    }
}
