package app.wallet

import android.app.Activity
import android.widget.TextView
import app.start.AppHost
import com.garravio.sdk.wallet.WalletActivity
import com.torlanix.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import shopserver.ShopServer

/** Launches the program, taps the member tab once the main screen shows it, and follows to the wallet. */
internal fun openWalletFromMemberTab(server: ShopServer): Activity {
    val main = AppHost.launch()
    val member = main.getString(R.string.bottom_nav_member)
    val end = System.currentTimeMillis() + 10000
    var tab = AppHost.find(main, TextView::class.java) { it.text == member }
    while (tab == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        tab = AppHost.find(main, TextView::class.java) { it.text == member }
    }
    assertNotNull("no member tab on ${AppHost.texts(main)}", tab)
    tab!!.performClick()
    val wallet = AppHost.follow(main)
    assertTrue("settled on ${wallet.javaClass.name}, calls ${server.calls()}", wallet is WalletActivity)
    return wallet
}
