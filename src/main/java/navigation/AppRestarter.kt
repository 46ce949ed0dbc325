package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Starts the app afresh at a link, e.g. the shop page a payment app returns to. */
class AppRestarter private constructor(private val url: String) {
    fun start(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    companion object {
        @JvmStatic
        fun forUrl(url: String): AppRestarter = AppRestarter(url)
    }
}
