/*
 * Sets a fixed request code on an activity scope when invoked; DEFAULT holds one shared instance.
 */
package app.scan.ui

import navigation.ActivityScope

class RequestCodeSetter : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        activity.requestCode = 9999
    }

    companion object {
        val DEFAULT = RequestCodeSetter()
    }
}
