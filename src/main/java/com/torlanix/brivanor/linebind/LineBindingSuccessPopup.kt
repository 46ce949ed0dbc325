package com.torlanix.brivanor.linebind

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R

/** Tells the member the LINE account was bound or unbound ([message]); its OK closes it. */
class LineBindingSuccessPopup(context: Context, message: String) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply { setText(R.string.ok); setOnClickListener { dismiss() } })
        })
    }
}
