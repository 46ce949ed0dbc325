package module

import android.app.Application

/** A feature module that sets itself up once the app's core modules are ready. */
interface AppModule : Module {
    fun initialize(application: Application)
}
