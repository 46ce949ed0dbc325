package click

import android.view.View
import app.ui.holder.ItemViewHolder

/**
 * Row click of a list item: for kind 1 the target is an [ItemViewHolder] whose listener, when it
 * handles clicks, gets the clicked view; otherwise the target itself handles the click.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val handler = if (kind == 1) (target as ItemViewHolder<*>).listener else target
        (handler as? View.OnClickListener)?.onClick(view)
    }
}
