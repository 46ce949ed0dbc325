package bridge

import android.content.Context

/** Lets library code reach the app through the [Delegate] the app installs at start. */
class AppBridge private constructor() {
    var delegate: Delegate? = null

    interface Delegate {
        val context: Context
        fun isLoggedIn(): Boolean
    }

    companion object {
        private val instance = AppBridge()
        @JvmStatic fun getInstance(): AppBridge = instance
    }
}
