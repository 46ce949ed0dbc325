package storagemodule

import android.app.Application
import module.Module

/** The storage module: set up once at start with the application. */
interface StorageModule : Module {
    fun init(application: Application)
}
