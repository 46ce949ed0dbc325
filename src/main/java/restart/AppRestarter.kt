package restart

import action.ActivityConsumer
import android.content.Context
import android.content.Intent
import app.launch.AppContextHolder

/** Restarts the app at its launcher screen on a fresh task, e.g. after the locale or currency changed. */
object AppRestarter {
    @JvmStatic
    fun restart(context: Context?) {
        context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** A restart of the app at [link] (its launcher screen when blank); the caller hands no first or third value. */
    @JvmStatic
    fun create(unused: Any?, link: String, unusedToo: Any?) = navigation.AppRestarter.forUrl(link)

    @JvmStatic
    val appContext: Context get() = AppContextHolder.getContext()

    /** The action that restarts the app. */
    @JvmStatic
    fun restartAction(): ActivityConsumer = object : ActivityConsumer {
        override fun consume(context: Context?) = restart(context)
        override fun isCompleted() = false
    }
}
