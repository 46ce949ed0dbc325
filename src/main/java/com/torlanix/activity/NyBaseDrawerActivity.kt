package com.torlanix.activity

import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Base activity with a side drawer; subclasses hand over their [drawerLayout] and the mask shown over pages without a side bar. */
open class NyBaseDrawerActivity : NyBaseActionBarActivity() {
    var drawerLayout: DrawerLayout? = null
    var noSideBarMask: View? = null
    /** Runs in place of going back when the action bar's home button is pressed. */
    private var navigationAction: (() -> Unit)? = null

    fun setNavigationAction(action: () -> Unit) {
        navigationAction = action
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val action = navigationAction
        if (action != null && item.itemId == android.R.id.home) {
            action()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val drawer = drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) closeDrawer() else super.onBackPressed()
    }
}
