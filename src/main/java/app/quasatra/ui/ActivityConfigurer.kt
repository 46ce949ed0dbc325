/*
 * Applies one fixed set of window flags to an activity scope, shared through a single reused
 * instance.
 */
package app.quasatra.ui

import navigation.ActivityScope

class ActivityConfigurer : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        activity.addFlags(8519680)
    }
    companion object {
        val instance = ActivityConfigurer()
    }
}
