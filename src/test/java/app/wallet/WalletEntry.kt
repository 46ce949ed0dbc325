package app.wallet

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import com.garravio.sdk.wallet.WalletActivity
import com.torlanix.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import app.wallet.ui.WalletApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import shopserver.ShopServer
import shopserver.WalletApi

/** Points the app at [server]'s shop and wallet hosts with member 501 logged in and the wallet on; the member's wallet user (Mei). */
internal fun walletMember(server: ShopServer): WalletApi.User {
    AppHost.pointAt(server)
    AppConfig2.prefs.edit().putString(WalletApiClient.HOST_KEY, server.url() + "/wallet").commit()
    NyRouterCore.context = AppHost.app
    AppConfig2.setMemberId("501")
    server.state.walletEnabled = true
    return server.state.wallet.addUser("501", "Mei", "0912345678")
}

/** [walletMember], its wallet active with passcode 246810 and the Tea Bank visa card 4242. */
internal fun activeWalletMember(server: ShopServer): WalletApi.User = walletMember(server).also {
    it.status = "Active"
    it.passcode = "246810"
    server.state.wallet.addCard(it, "visa", "Tea Bank", "4242")
}

/** Launches the program, taps the member tab once the main screen shows it, and follows to the wallet. */
internal fun openWalletFromMemberTab(server: ShopServer): Activity {
    val main = AppHost.launch()
    val member = main.getString(R.string.bottom_nav_member)
    var tab: TextView? = null
    AppHost.waitUntil { AppHost.find(main, TextView::class.java) { it.text == member }.also { tab = it } != null }
    assertNotNull("no member tab on ${AppHost.texts(main)}", tab)
    tab!!.performClick()
    val wallet = AppHost.follow(main)
    assertTrue("settled on ${wallet.javaClass.name}, calls ${server.calls()}", wallet is WalletActivity)
    return wallet
}

/** The dialogs' texts once [expected] accepts them, letting [root]'s screen follow the wallet's answers. */
internal fun awaitDialog(root: View, expected: (List<String>) -> Boolean): List<String> {
    AppHost.waitUntil({ ComposeNodes.settle(root) }) { expected(AppHost.dialogTexts()) }
    return AppHost.dialogTexts()
}

/** The address the card form's web view on [wallet] loads, once it loads one. */
internal fun awaitCardForm(wallet: Activity): String? {
    var form: String? = null
    AppHost.waitUntil({ ComposeNodes.settle(wallet.window.decorView) }) {
        form = AppHost.find(wallet, WebView::class.java)?.let { shadowOf(it).lastLoadedUrl }
        form != null
    }
    return form
}
