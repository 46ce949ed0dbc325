package com.google.android.exoplayer2.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * A dialog's download button for a payment app that is not installed ([type] 1): opens the app's
 * page in the store so the member can install it.
 */
class e0_2(private val type: Int, private val packageName: String, private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        runCatching { fragment.startActivity(intent) }
            .onFailure { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))) }
    }
}
