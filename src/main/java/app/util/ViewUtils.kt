package app.util

import android.view.View
import androidx.constraintlayout.widget.Group

/** Small view helpers shared by the cards and pages. */
object ViewUtils {
    /** Sets [listener] on [view] (on each view of a constraint layout group), or clears it when null. */
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        if (view is Group) {
            val parent = view.parent as? View ?: return
            view.referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
        } else {
            view.setOnClickListener(listener)
        }
    }

    fun setAllOnClickListener(view: View, listener: View.OnClickListener?) = setClickListener(view, listener)

    /** Sets a fixed elevation of 1 through ViewCompat. */
    @JvmStatic
    fun applyLowElevation(view: View) = androidx.core.view.ViewCompat.setElevation(view, 1.0f)
}
