package appcore

import android.content.Context
import android.content.res.Resources
import app.launch.AppContextHolder

/** The app's shared core: where views outside an activity get the app's resources. */
class AppCore private constructor() {
    /** Gives the application's resources. */
    class ResourceProvider {
        fun getResources(): Resources = AppContextHolder.getContext().resources
    }

    @JvmField val resourceProvider = ResourceProvider()

    class ContextProvider {
        fun getContext(): Context = AppContextHolder.getContext()
    }

    @JvmField val contextProvider = ContextProvider()

    companion object {
        private val instance = AppCore()

        @JvmStatic fun getInstance(): AppCore = instance
    }
}
