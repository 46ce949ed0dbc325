/*
 * Makes the LoginComponent on the first call from the installed package's version, a new id
 * manager and a Facebook component, then returns that same instance on later calls.
 */
package rd

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import app.fblogin.FbComponent
import app.ids.IdManager
import com.torlanix.base.config.AppConfig

/** Holds the app's [LoginComponent], made from the installed package on first use. */
object LoginComponentHolder {
    private var component: LoginComponent? = null

    /**
     * Declared to return Any, so callers cast it to LoginComponent.
     */
    @JvmStatic
    fun getComponent(): Any = component ?: create().also { component = it }

    private fun create(): LoginComponent {
        val context = AppConfig.context
        // If the package is not found, the version code falls back to 0 and the name to an empty
        // string.
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // toInt keeps only the low 32 bits of the long version code.
        return LoginComponent(
            info?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0,
            info?.versionName ?: "",
            IdManager(context),
            FbComponent()
        )
    }
}
