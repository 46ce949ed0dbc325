package keyboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard is up, as last seen on an attached view's window insets. */
object KeyboardState {
    private var showing = false

    /** Follows the keyboard on this view's window from now on. */
    fun attach(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            showing = insets.isVisible(WindowInsetsCompat.Type.ime())
            insets
        }
    }

    fun isShowing(): Boolean = showing
}
