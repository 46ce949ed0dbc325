package app.util

import android.app.Activity

/** Shows a short toast on [activity]. */
object ToastHelperStatic {
    @JvmStatic
    fun show(activity: Activity, message: String?) = ToastHelper.show(activity, message)
}
