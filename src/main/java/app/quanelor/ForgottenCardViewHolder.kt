/*
 * Row view holder that keeps its view's context for loading drawables and passes row taps to the
 * optional onBind callback; with no callback set, a tap does nothing.
 */
package app.quanelor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ForgottenCardViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    val context: Context
    var onBind: Function1<app.quanelor.ForgottenCardItem, Unit>? = null

    init {
        context = view.context
    }

    /** A tap on the row of [item]. */
    fun onClick(item: app.quanelor.ForgottenCardItem) {
        onBind?.invoke(item)
    }
}
