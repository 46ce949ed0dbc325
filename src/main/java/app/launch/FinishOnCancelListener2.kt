package app.launch

import android.content.DialogInterface
import com.torlanix.MainActivity

/** Finishes the activity when the dialog is canceled. */
class FinishOnCancelListener2(private val activity: MainActivity) : DialogInterface.OnCancelListener {
    /**
     * Runs only on cancel (back press or outside touch), not on button dismissal, so the activity
     * closes.
     */
    override fun onCancel(dialog: DialogInterface) = activity.finish()
}
