/*
 * Passes long clicks to a ToolboxActionFunction; its Boolean result tells Android whether the long
 * click was consumed.
 */
package app.jalbevik.listener

import android.view.View
import com.torlanix.jalbevik.view.JalbeVik.ToolboxActionFunction

class ToolboxLongClickListener(private val callback: ToolboxActionFunction) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return callback(view)
    }
}
