package snackbars

import android.view.ViewGroup
import app.view.util.ThemeManager
import com.google.android.material.snackbar.Snackbar

/** Snackbar chores shared by the screens. */
object SnackbarHelper {
    /** Readies a snackbar shown before to show again: a view left on its old parent by a dismissal is taken off it. */
    /** Gives a snackbar the app's look: its action in the theme colour. */
    @JvmStatic
    fun applyStyle(snackbar: Snackbar) {
        snackbar.setActionTextColor(ThemeManager.getInstance().getThemeColor())
    }

    @JvmStatic
    fun attach(snackbar: Snackbar) {
        if (!snackbar.isShownOrQueued) (snackbar.view.parent as? ViewGroup)?.removeView(snackbar.view)
    }
}
