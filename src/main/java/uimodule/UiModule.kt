package uimodule

import android.app.Application
import module.Module

/** The ui module: set up once at start with the application. */
interface UiModule : Module {
    fun init(application: Application)
}
