package launcher

import android.content.Context
import android.content.Intent

/** Starts the activity [setupClass] from a context. */
class ActivityLauncher {
    var setupClass: Class<*>? = null

    fun post(context: Context) {
        val target = setupClass ?: return
        context.startActivity(Intent(context, target))
    }
}
