package com.torlanix.brivanor.linebind

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R

/** Tells the member why the LINE binding failed ([message]): the primary button tries again ([onPrimaryClick]), the other closes it ([onSecondaryClick]). */
class LineBindingResultPopup(context: Context, message: String) : Dialog(context) {
    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply { setText(R.string.line_binding_retry); setOnClickListener { dismiss(); onPrimaryClick?.invoke() } })
            addView(Button(context).apply { setText(R.string.cancel); setOnClickListener { dismiss(); onSecondaryClick?.invoke() } })
        })
    }
}
