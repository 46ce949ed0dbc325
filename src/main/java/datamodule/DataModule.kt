package datamodule

import android.app.Application
import module.Module

/** The data module: set up once at start with the application. */
interface DataModule : Module {
    fun init(application: Application)
}
