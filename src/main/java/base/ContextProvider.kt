package base

import android.content.Context
import app.launch.AppContextHolder

/** Gives code without a context the application context. */
class ContextProvider private constructor() {
    val context: Context get() = AppContextHolder.getContext()

    companion object {
        private val instance = ContextProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
