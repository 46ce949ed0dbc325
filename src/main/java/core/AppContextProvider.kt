/*
 * Gives out the application context from AppConfig through a single shared provider.
 */
package core

import android.content.Context
import com.torlanix.base.config.AppConfig

/** Hands out the application context through its component. */
class AppContextProvider private constructor() {
    val component = Component()

    class Component {
        // Reads AppConfig.context on every call instead of storing it.
        fun getContext(): Context = AppConfig.context
    }

    companion object {
        private val provider = AppContextProvider()

        @JvmStatic fun getInstance(): AppContextProvider = provider
    }
}
