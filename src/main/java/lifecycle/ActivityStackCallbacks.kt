/*
 * Adds each activity to a list shared by all instances when it is created and removes it when
 * destroyed, so the companion can report the live activities and the newest one. Every access
 * locks on that list.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the stack of live activities, oldest first. */
class ActivityStackCallbacks(application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) { stack.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        private val stack = ArrayList<Activity>()
        /**
         * Returns a copy, so callers can iterate it while activities come and go.
         */
        val activities: List<Activity> get() = synchronized(stack) { stack.toList() }
        /**
         * Null when none is alive; otherwise the most recently created activity still alive.
         */
        val top: Activity? get() = synchronized(stack) { stack.lastOrNull() }
    }
}
