package com.torlanix.base.menu.shareview

import android.content.Context
import androidx.core.view.ActionProvider
import android.view.View
import android.widget.TextView
import com.torlanix.R
import shareaction.ShareActionListener

/** The share item of a screen's menu: a "share" button that hands the tap to [shareListener]. */
class ShareActionProvider(private val context: Context) : ActionProvider(context) {
    var shareListener: ShareActionListener? = null

    override fun onCreateActionView(): View = TextView(context).apply {
        setText(R.string.share)
        setOnClickListener { onPerformDefaultAction() }
    }

    override fun onPerformDefaultAction(): Boolean {
        shareListener?.onShare()
        return true
    }
}
