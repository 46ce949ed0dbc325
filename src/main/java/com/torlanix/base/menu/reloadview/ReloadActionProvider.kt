package com.torlanix.base.menu.reloadview

import android.view.LayoutInflater
import android.content.Context
import android.view.View
import androidx.core.view.ActionProvider
import com.torlanix.R

/** The reload item of a screen's menu: its action view holds the reload icon. */
class ReloadActionProvider(private val context: Context) : ActionProvider(context) {
    override fun onCreateActionView(): View = LayoutInflater.from(context).inflate(R.layout.reload_action_view, null)
}
