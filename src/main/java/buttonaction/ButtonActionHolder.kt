package buttonaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holding one action button; a tap on the button runs the row's action through [controller]. */
class ButtonActionHolder(itemView: View, val controller: Controller) : RecyclerView.ViewHolder(itemView) {
    /** Runs the action the row's button stands for. */
    fun interface Controller {
        fun performAction()
    }
}
