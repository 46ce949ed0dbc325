package cytero.cache

import android.content.DialogInterface

/** When the share dialog closes, its last trigger time becomes the close time. */
class CyteRoShareDismissListener(private val shareManager: CyteRoShareManager) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val editor = shareManager.cache.prefs.edit()
        editor.putLong("com.ecouponshare.last.trigger", System.currentTimeMillis())
        editor.commit()
    }
}
