/*
 * Restores the toolbox's top, middle and bottom views when its dialog closes, using flags captured
 * at construction. A false flag sets GONE, so that view takes no layout space.
 */
package app.jalbevik.listener

import android.content.DialogInterface
import android.view.View
import com.torlanix.jalbevik.view.JalbeVik

    class ToolboxDismissListener(
    private val toolbox: JalbeVik,
    private val showTop: Boolean,
    private val showMiddle: Boolean,
    private val showBottom: Boolean
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        toolbox.topView.visibility = if (showTop) View.VISIBLE else View.GONE
        toolbox.middleView.visibility = if (showMiddle) View.VISIBLE else View.GONE
        toolbox.bottomView.visibility = if (showBottom) View.VISIBLE else View.GONE
    }
}
