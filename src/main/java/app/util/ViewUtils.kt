package app.util

import android.view.View

/** Small view helpers shared by the cards and pages. */
object ViewUtils {
    /** Sets [listener] on [view], or clears it when null. */
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
