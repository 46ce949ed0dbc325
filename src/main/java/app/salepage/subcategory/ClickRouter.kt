package app.salepage.subcategory

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.views.OptionsCheckGroup

// action 0 expands a two-line sub-category view; any other value toggles an options group.
class ClickRouter(private val target: ConstraintLayout, private val action: Int) : View.OnClickListener {
    /**
     * The cast fails at click time if target does not match the action.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as TwoLineSubCategoryView).onExpandListener?.invoke()
            else -> {
                val group = target as OptionsCheckGroup
                group.state.isToggled = !group.state.isToggled
                group.refresh()
            }
        }
    }
}
