package startup

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import util.CrashlyticsHelper

/** First start-up step: RxJava errors that reach no subscriber are recorded instead of crashing the app. */
object ApplicationInitializer {
    @JvmStatic
    fun init(application: Application) {
        RxJavaPlugins.setErrorHandler { CrashlyticsHelper.getInstance().crashlytics().recordException(it) }
    }
}
