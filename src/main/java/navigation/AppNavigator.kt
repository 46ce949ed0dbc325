package navigation

import android.app.Activity
import android.content.Intent
import com.torlanix.base.config.AppConfig2

/** After a forced logout: clears the member and restarts the app from its launch screen. */
class AppNavigator private constructor() {
    fun open(activity: Activity) {
        AppConfig2.setMemberId("")
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finish()
    }

    companion object {
        private val instance = AppNavigator()

        @JvmStatic
        fun getInstance() = instance
    }
}
