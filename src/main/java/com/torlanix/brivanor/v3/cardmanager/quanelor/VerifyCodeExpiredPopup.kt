package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.invitecode.ui.ClickHandler
import app.quanelor.ViewActionClickListener
import com.torlanix.R

/**
 * Tells the member the verification code has expired: its confirm button runs [confirmListener]
 * (ViewActionClickListener type 0), the other closes it (ClickHandler type 1).
 */
class VerifyCodeExpiredPopup(context: Context) : Dialog(context) {
    var confirmListener: (() -> Unit)? = null

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.verify_code_expired) })
            addView(Button(context).apply { setText(R.string.ok); setOnClickListener(ViewActionClickListener(this@VerifyCodeExpiredPopup, 0)) })
            addView(Button(context).apply { setText(R.string.cancel); setOnClickListener(ClickHandler(this@VerifyCodeExpiredPopup, 1)) })
        })
    }
}
