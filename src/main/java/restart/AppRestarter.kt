package restart

import android.content.Context
import android.content.Intent

/** Restarts the app at its launcher screen on a fresh task, e.g. after the locale or currency changed. */
object AppRestarter {
    @JvmStatic
    fun restart(context: Context?) {
        context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
