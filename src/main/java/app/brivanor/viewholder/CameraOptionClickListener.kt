/*
 * Dismisses the chooser dialog, then passes Camera as the selected media source to the owner's
 * callback, if one is set.
 */
package app.brivanor.viewholder

import android.view.View
import androidx.appcompat.app.AlertDialog
import brivanor.MediaSource

class CameraOptionClickListener(
    private val dialog: AlertDialog,
    private val owner: ComposeNodeEmitter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        owner.onSourceSelected?.invoke(MediaSource.Camera)
    }
}
