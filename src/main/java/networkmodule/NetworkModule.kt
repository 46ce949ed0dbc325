package networkmodule

import android.app.Application
import module.Module

/** The network module: set up once at start with the application. */
interface NetworkModule : Module {
    fun init(application: Application)
}
