package resources

import android.app.Application
import androidx.annotation.StringRes

/** Reads the app's resources for code that has no context at hand. */
class ResourceProvider(private val application: Application) {
    fun getString(@StringRes id: Int): String = application.getString(id)

    companion object {
        lateinit var instance: ResourceProvider
    }
}
