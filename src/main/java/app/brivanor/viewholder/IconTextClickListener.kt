/*
 * Wraps a context-taking action as a click listener and runs it with the given icon view's context
 * rather than the clicked view.
 */
package app.brivanor.viewholder

import android.content.Context
import android.view.View
import com.torlanix.base.views.custom.IconTextView

class IconTextClickListener(private val clickAction: (Context) -> Unit, private val view: IconTextView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        clickAction(view.context)
    }

}
