package actionbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** Builds a page's own action bar view from a layout with a toggle button in it. */
class ActionBarViewBuilder {
    private var toggle: View? = null

    fun createActionBarView(context: Context, @LayoutRes layout: Int, @IdRes toggleId: Int): View =
        LayoutInflater.from(context).inflate(layout, null).also { toggle = it.findViewById(toggleId) }

    /** Sets the toggle button's visibility (a View visibility constant). */
    fun setToggleVisibility(visibility: Int) {
        toggle?.visibility = visibility
    }
}
