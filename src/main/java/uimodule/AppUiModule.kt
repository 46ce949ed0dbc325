package uimodule

import android.app.Application
import app.util.ImageLoader

/** UI set-up: the shared image loader is built on the application context. */
class AppUiModule : UiModule {
    override fun init(application: Application) {
        ImageLoader.getInstance(application)
    }
}
