package com.facebook.login.widget

import android.content.DialogInterface
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

/** The confirm button of a dialog; [id] 1: the verify-code screen's "send the code by voice call?". */
class c_2(private val target: Any, private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            1 -> (target as VerifyCodeFragment).quaneLorViewModel.verifyCodeByVoice()
        }
    }
}
