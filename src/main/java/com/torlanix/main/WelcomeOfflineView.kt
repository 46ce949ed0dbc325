package com.torlanix.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torlanix.R

/** The welcome page's offline state: a notice with a reconnect button and a member barcode button. */
class WelcomeOfflineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField
    val rootView: View = this

    /** Restarts the app from its start, for a retry once the network is back. */
    var retryAppRestart: (() -> Unit)? = null

    /** The same restart, under the name the offline page's retry button reads. */
    var reLaunchApp: (() -> Unit)?
        get() = retryAppRestart
        set(value) { retryAppRestart = value }

    fun setOnClickReconnectListener(listener: OnClickListener) {
        findViewById<View>(R.id.welcome_reconnect)?.setOnClickListener(listener)
    }

    fun setOnClickSelriNorListener(action: () -> Any?) {
        findViewById<View>(R.id.welcome_selri_nor)?.setOnClickListener { action() }
    }
}
