/*
 * Registered as application-wide lifecycle callbacks. It keeps ActivityRegistry.activities in step
 * with activity creation and destruction, stores the last started activity in AppContextHolder,
 * and passes resume and pause on to ForegroundTracker. A newly created activity is added before
 * the cap check, so the count includes it.
 */
package app.launch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.view.helper.ActivityRegistry
import tracking.ForegroundTracker

class ActivityStackTracker(
    val application: Application
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activities = ActivityRegistry.activities
        activities.add(activity)
        // Once more than seven are held (the eighth creation, for example), the first non-main
        // entry in iteration order is finished and removed. At most one is removed per creation,
        // and none if every entry is MainActivity.
        if (activities.size > 7) {
            // Finish the oldest activity that is not the main activity
            var firstNonMainActivity: Activity? = null
            for (ac in activities) {
                // The check matches the exact component class name string, so any other class name
                // counts as non-main.
                if (ac.componentName.className != "com.torlanix.MainActivity") {
                    firstNonMainActivity = ac
                    break
                }
            }
            firstNonMainActivity?.apply {
                try {
                    finish()
                    // The activity is removed only if finish() did not throw.
                    activities.remove(this@apply)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        AppContextHolder.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        ForegroundTracker.resume(application)
    }

    override fun onActivityPaused(activity: Activity) {
        ForegroundTracker.pause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRegistry.activities.remove(activity)
    }

}
