package app.util

import android.content.Context

/** Shows a short toast on [activity], or on any other context. */
object ToastHelperStatic {
    @JvmStatic
    fun show(activity: Context?, message: String?) = ToastHelper.show(activity, message)
}
