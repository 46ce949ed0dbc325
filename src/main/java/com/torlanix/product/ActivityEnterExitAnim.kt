/*
 * Sets an activity scope's enter animation to enter_bottom and its exit animation to none_anim
 * when invoked, and DEFAULT shares one instance.
 */
package com.torlanix.product

import baseres.AnimRes
import navigation.ActivityScope

/**
 * Default enter exit anim for activity
 */
class ActivityEnterExitAnim : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        val enterAnim = AnimRes.enter_bottom
        val exitAnim = AnimRes.none_anim
        activity.apply {
            this.enterAnim = enterAnim
            this.exitAnim = exitAnim
        }
    }

    companion object {
        @JvmStatic
        val DEFAULT: ActivityEnterExitAnim = ActivityEnterExitAnim()
    }
}
