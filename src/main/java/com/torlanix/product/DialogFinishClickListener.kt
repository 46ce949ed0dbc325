/*
 * Handles a dialog button by action code. With 0 it finishes the activity, which must then be a
 * ProductPageActivity. Any other value requires a BarcodeScannerActivity and stops its scanner
 * executor, but only when a camera is present.
 */
package com.torlanix.product

import android.content.DialogInterface
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.scan.BarcodeScannerActivity

class DialogFinishClickListener(private val activity: NyBaseActionBarActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> (activity as ProductPageActivity).finish()
            else -> {
                val executor = (activity as BarcodeScannerActivity).barcodeScannerExecutor
                if (executor.camera != null) {
                    executor.stop()
                }
            }
        }
    }
}
