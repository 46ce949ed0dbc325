package com.torlanix.activity

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Base activity with a side drawer; subclasses hand over their [drawerLayout] and the mask shown over pages without a side bar. */
open class NyBaseDrawerActivity : NyBaseActionBarActivity() {
    var drawerLayout: DrawerLayout? = null
    var noSideBarMask: View? = null

    fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val drawer = drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) closeDrawer() else super.onBackPressed()
    }
}
