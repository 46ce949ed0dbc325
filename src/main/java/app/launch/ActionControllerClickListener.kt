/*
 * Dialog button listener that runs the main activity's action controller, whichever button was
 * pressed.
 */
package app.launch

import android.content.DialogInterface
import com.torlanix.MainActivity

class ActionControllerClickListener(val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.actionController.runAction()
    }
}
