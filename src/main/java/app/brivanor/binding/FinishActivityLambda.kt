/*
 * Invoking this finishes the wrapped activity, then restarts the app through `DialogUtils` using
 * that same activity.
 */
package app.brivanor.binding

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.torlanix.utils.DialogUtils

class FinishActivityLambda(activity: FragmentActivity) : () -> Unit {
    private val activity: Activity
    init {
        this.activity = activity
    }

    override fun invoke() {
        activity.finish()
        DialogUtils.restartApp(activity)
    }
}
