package coremodule

import android.app.Application
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

/** Core set-up: the shared Napier logger writes to logcat (replacing any logger set earlier). */
class AppCoreModule : CoreModule {
    override fun init(application: Application) {
        Napier.takeLogarithm()
        Napier.base(DebugAntilog())
    }
}
