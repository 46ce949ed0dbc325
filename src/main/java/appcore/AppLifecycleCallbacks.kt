/*
 * Tracks the resumed activity in AppContextHolder.activity, so code without its own activity
 * reference can reach the one on screen; only resume and destroy change it.
 */
package appcore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.launch.AppContextHolder

/** Keeps AppContextHolder.activity on the activity in front, and clears it when that one goes. */
class AppLifecycleCallbacks(application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        AppContextHolder.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that resumed before the old one was destroyed
        // from being cleared by the old one's destroy.
        if (AppContextHolder.activity === activity) AppContextHolder.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
