package theme

import android.content.Context
import com.torlanix.base.config.AppConfig

/** Gives theme code the application context to resolve colours with. */
class ThemeHelper private constructor() {
    val contextProvider = ContextProvider { AppConfig.context }

    fun interface ContextProvider {
        fun getContext(): Context
    }

    companion object {
        private val instance = ThemeHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
