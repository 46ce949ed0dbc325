/*
 * Both tests check the address the trades history web view loads; its source parameter names the
 * entry it was opened from. The tall 400 by 2000 dp screen lets the member zone lay out its tiles.
 * loadedUrl reads Robolectric's record of the web view's last load, and its !! fails the test when
 * the page holds no web view.
 */
package app.web

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import app.start.AppHost
import app.start.ComposeNodes
import app.start.FromStart
import app.wallet.activeWalletMember
import com.torlanix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The member's trades history web page, from the member zone's tile and from the wallet's records entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TradesHistoryTest {
    private val server = ShopServer.start()

    @After
    fun stopServer() = server.close()

    private fun loadedUrl(page: Activity): String = shadowOf(AppHost.find(page, WebView::class.java)!!).lastLoadedUrl

    @Test
    fun memberZoneTileOpensAllTheMembersTrades() {
        FromStart.signedInMember(server)
        // Turns on the VIP setting the test expects to make the trades history tile appear.
        server.state.vipSettings["IsShowOuterTradesHistory"] = true
        val tile = AppHost.app.getString(R.string.brivanor_trades_history)
        // Waits until the member tab holds the tile's text and that view is actually shown, not
        // merely present in the layout.
        val zone = FromStart.memberTab { AppHost.find(it, TextView::class.java) { v -> v.text == tile && v.isShown } != null }
        FromStart.tap(zone, tile)
        // The activity the tile's tap started is the web page.
        val url = loadedUrl(AppHost.followStarted())
        assertTrue(url, "/V2/TradesHistory?source=member-zone&type=all" in url)
    }

    @Test
    fun walletsRecordsEntryOpensTheWalletsTrades() {
        // Starts an active wallet so the member tab leads into it, reaching its records entry.
        activeWalletMember(server)
        val main = AppHost.launch()
        FromStart.tap(main, main.getString(R.string.bottom_nav_member))
        val wallet = AppHost.follow(main)
        val records = wallet.getString(R.string.records_entry_title)
        ComposeNodes.await({ wallet.window.decorView }, records)
        ComposeNodes.click(wallet.window.decorView, records)
        // The wallet closes with the page it asks for, which the system hands back to the main screen.
        shadowOf(main).receiveResult(wallet.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        // The main screen, given the wallet's result, starts the page whose address is checked.
        val url = loadedUrl(AppHost.followStarted())
        assertTrue(url, "/V2/TradesHistory?source=wallet-history&type=all" in url)
    }
}
