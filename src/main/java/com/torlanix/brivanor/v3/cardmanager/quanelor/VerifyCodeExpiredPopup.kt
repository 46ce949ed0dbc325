package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.invitecode.ui.ClickHandler
import com.torlanix.R

/** Tells the member the verification code has expired; its button closes it (ClickHandler type 1). */
class VerifyCodeExpiredPopup(context: Context) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.verify_code_expired) })
            addView(Button(context).apply { setText(R.string.ok); setOnClickListener(ClickHandler(this@VerifyCodeExpiredPopup, 1)) })
        })
    }
}
