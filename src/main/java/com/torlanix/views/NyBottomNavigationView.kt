package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.customui.BottomNavigationPageClickListener
import app.router.generated.BrivaNorFragmentEntryV3Route
import app.router.generated.NavigationPageActivityRoute
import app.router.generated.TelreMexFragmentRoute
import app.routing.ShoppingCartRouter
import app.wallet.ActionEvent
import app.wallet.ActionListener
import com.torlanix.R
import com.torlanix.base.config.RemoteConfig
import com.torlanix.nineyirouter.Router

/**
 * The bottom navigation bar: one tab per page the shop enables (home, category, cart, member) and
 * the side menu; a tab opens its page through the router (the cart through ShoppingCartRouter, which picks
 * the web or the native cart), the member tab goes to the wallet
 * listener when one is set (an alert instead while the wallet is unavailable).
 */
class NyBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var walletListener: ActionListener? = null

    init {
        orientation = HORIZONTAL
        val pages = RemoteConfig.enabledPages.filterValues { it }.keys.filter { it in TABS }.ifEmpty { listOf("home") }
        (pages + "menu").forEach { page ->
            addView(TextView(context).apply {
                setText(TABS.getValue(page))
                gravity = Gravity.CENTER
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener { open(page) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnWalletPageClickListener(listener: ActionListener?) {
        walletListener = listener?.let { BottomNavigationPageClickListener(it, this) }
    }

    private fun open(page: String) {
        val key = when (page) {
            "category" -> TelreMexFragmentRoute.key
            "cart" -> return ShoppingCartRouter(context).openShoppingCart()
            "member" -> walletListener?.let { return it.onAction(ActionEvent.Wallet) } ?: BrivaNorFragmentEntryV3Route.key
            "menu" -> NavigationPageActivityRoute.key
            else -> return
        }
        Router.build(key).navigate(context, null)
    }

    private companion object {
        const val PADDING = 24
        val TABS = linkedMapOf(
            "home" to R.string.bottom_nav_home, "category" to R.string.bottom_nav_category, "cart" to R.string.bottom_nav_cart,
            "member" to R.string.bottom_nav_member, "menu" to R.string.bottom_nav_menu,
        )
    }
}
