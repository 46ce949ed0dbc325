/*
 * Applies a fixed request code to an activity navigation scope.
 */
package app.scan.ui

import navigation.ActivityScope

object ActivityRequestConfig : (ActivityScope) -> Unit {
    override fun invoke(activityScope: ActivityScope) {
        activityScope.requestCode = 9999
    }
}
