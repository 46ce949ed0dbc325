/*
 * Shows a short toast with the downloading hint; the activity gives it to CartDialogs as the
 * after-download action.
 */
package com.torlanix.module.shoppingcart.v2

import android.widget.Toast

class DownloadingToastAction(private val activity: ShoppingCartV2Activity) : () -> Unit {
    override fun invoke() {
        Toast.makeText(
            activity,
            activity.getString(baseres.R.string.webview_downloading_hint),
            Toast.LENGTH_SHORT
        ).show()
    }
}
