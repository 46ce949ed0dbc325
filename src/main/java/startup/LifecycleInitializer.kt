/*
 * Holds process-wide start-up state. init registers activity callbacks that count started
 * activities, and the app is in the foreground while that count is above zero. onAppCreated marks
 * start-up as finished.
 */
package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks whether the app has finished starting and whether any of its activities is started. */
object LifecycleInitializer {
    /**
     * Volatile, so a write on one thread is seen by readers on any other thread.
     */
    @Volatile var isAppCreated = false
        private set
    /**
     * Changed only by the start and stop callbacks. For example, A starts (1), B starts (2) and A
     * stops (1): the app is still in the foreground.
     */
    private var startedActivities = 0
    val isInForeground: Boolean get() = startedActivities > 0

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    @JvmStatic
    fun onAppCreated(application: Application) {
        isAppCreated = true
    }
}
