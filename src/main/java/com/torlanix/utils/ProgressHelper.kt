package com.torlanix.utils

import android.app.Dialog

/** The app-wide progress dialog shown while a payment is processed. */
object ProgressHelper {
    private var dialog: Dialog? = null

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
