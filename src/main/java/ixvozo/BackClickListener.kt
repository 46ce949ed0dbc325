package ixvozo

import android.app.Activity
import android.content.DialogInterface

/** Leaves the point-exchange list when the member backs out of the load error dialog. */
class BackClickListener(val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.finish()
}
