/*
 * Picks the hosted page once, when the activity is first created: a "route" extra that
 * RouteFactory finds and marks valid gives the fragment class, and anything else falls back to a
 * plain web fragment. The hosted page changes the action bar through toolbarController, whose
 * flags onPrepareOptionsMenu reads.
 */
package com.torlanix.web

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.nineyirouter.RouteFactory

/**
 * In-app web page screen: shows the page fragment of the "route" extra (with the "bundle" extra as
 * its arguments), else the "url" extra in a [WebViewWithControlsFragment], under the action bar.
 */
open class WebViewContentActivity : NyBaseDrawerActivity() {
    /** Which action-bar items the hosted page shows. */
    class ToolbarController(private val activity: WebViewContentActivity) {
        var isSearchVisible = true
        var isShoppingCartVisible = true
        var isSystemMenuVisible = true
        var isReturnVisible = true

        fun configure(isSearchVisible: Boolean, isShoppingCartVisible: Boolean, isSystemMenuVisible: Boolean, isReturnVisible: Boolean) {
            this.isSearchVisible = isSearchVisible
            this.isShoppingCartVisible = isShoppingCartVisible
            this.isSystemMenuVisible = isSystemMenuVisible
            this.isReturnVisible = isReturnVisible
            // The up arrow follows isReturnVisible at once; the other flags are only read when the
            // menu is prepared.
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(isReturnVisible)
        }
    }

    val toolbarController: ToolbarController? by lazy { ToolbarController(this) }
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment it already holds, so none is
        // added again.
        if (savedInstanceState == null) {
            val route = intent.getStringExtra("route")?.takeIf { it.isNotEmpty() }?.let(RouteFactory::find)?.takeUnless { it.isInvalid }
            // The "bundle" extra may be absent, and then the fragment gets null arguments.
            val fragment = route?.let { supportFragmentManager.fragmentFactory.instantiate(classLoader, it.className).apply { arguments = intent.getBundleExtra("bundle") } }
                ?: WebViewWithControlsFragment().apply { webUrl = intent.getStringExtra("url") }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only menu group 0 follows the flag, and it stays shown when there is no controller.
        menu.setGroupVisible(0, toolbarController?.isSystemMenuVisible ?: true)
        return super.onPrepareOptionsMenu(menu)
    }
}
