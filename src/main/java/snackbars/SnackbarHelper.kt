package snackbars

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/** Snackbar chores shared by the screens. */
object SnackbarHelper {
    /** Readies a snackbar shown before to show again: a view left on its old parent by a dismissal is taken off it. */
    @JvmStatic
    fun attach(snackbar: Snackbar) {
        if (!snackbar.isShownOrQueued) (snackbar.view.parent as? ViewGroup)?.removeView(snackbar.view)
    }
}
