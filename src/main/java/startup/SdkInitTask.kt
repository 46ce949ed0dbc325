package startup

import android.app.Application
import com.facebook.FacebookSdk

/** Starts the Facebook SDK with [key], the app id optionally followed by "|" and the client token. */
class SdkInitTask(private val application: Application, private val key: String) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        val parts = key.split('|')
        FacebookSdk.setApplicationId(parts[0])
        parts.getOrNull(1)?.let { FacebookSdk.setClientToken(it) }
        FacebookSdk.sdkInitialize(application)
    }
}
