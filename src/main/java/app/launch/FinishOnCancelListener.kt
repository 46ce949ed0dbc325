/*
 * Cancel listener that finishes the main activity whenever the dialog is cancelled.
 */
package app.launch

import android.content.DialogInterface
import com.torlanix.MainActivity

class FinishOnCancelListener(val activity: MainActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
