package coremodule

import android.app.Application
import module.Module

/** The core module: set up once at start with the application. */
interface CoreModule : Module {
    fun init(application: Application)
}
