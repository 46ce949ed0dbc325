/*
 * Opens the member's loyalty points screen against a server seeded with a 1200-point balance and
 * loyalty point info turned on. openFromPointsTile logs in, waits for the member tab's Compose
 * tile to show "1,200" and clicks it, while openByRoute sets member id 501 and navigates by
 * router. Both end in settle. Tests then check the balance, card row, point record paging, the
 * card switch sheet after recreation, and the reload offered when points fail to load.
 */
package app.member

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import app.start.FromStart
import app.start.ComposeNodes
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity
import com.torlanix.brivanor.v2.loyaltypoint.switchcard.SwitchCardBottomSheet
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import shopserver.MemberCardApi
import shopserver.ShopServer

/**
 * The member's loyalty points, opened from the member zone's points tile: balance, expiring points, member card and
 * point record, whose purchases open their order's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LoyaltyPointTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("")
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
        // The balance shows with grouping, as "1,200".
        server.state.loyaltyPoints = 1200.0
        server.state.vipSettings["IsShowLoyaltyPointInfo"] = true
    }

    @After
    fun stopServer() = server.close()

    /**
     * Transaction i has code Ti, i points, and a date i × 86,400,000 ms (one day per i) before the
     * base, so higher numbers are older.
     */
    private fun transaction(i: Int) = mapOf("Code" to "T$i", "Date" to mapOf("TimeLong" to 1_780_000_000_000L - i * 86_400_000L),
        "Points" to i, "OccurType" to "Promotion", "DisplayForOccurType" to "Promotion $i", "Description" to "Spring bonus $i")

    private fun openFromPointsTile(): Activity {
        AppHost.logIn()
        val zone = FromStart.memberTab()
        // Waits for the balance, so the tile is clicked once it has loaded.
        ComposeNodes.textsOnce(zone.window.decorView) { "1,200" in it }
        ComposeNodes.click(zone.window.decorView, zone.getString(R.string.member_loyalty_point_my_point))
        return settle(AppHost.follow(zone))
    }

    private fun openByRoute(): Activity {
        AppConfig2.setMemberId("501")
        Router.build("com.torlanix.base.router.args.MemberLoyaltyPoint").navigate(AppHost.app, null)
        return settle(AppHost.followStarted())
    }

    /** Lets the screen take what the server answered and lay it out (the pager and lists lay out on the next frames). */
    private fun settle(screen: Activity): Activity {
        AppHost.follow(screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return screen
    }

    /**
     * The first shown RecyclerView is the point record; the `!!` fails if none shows.
     */
    private fun recordList(screen: Activity) = AppHost.find(screen, RecyclerView::class.java) { it.isShown }!!

    @Test
    fun pointsTileShowsBalanceExpiringPointsCardAndRecord() {
        // Makes the screen show an "Expire on " line.
        server.state.loyalty.pointsExpireAt = 1_790_000_000_000L
        server.state.loyalty.pointTransactions += listOf(
            mapOf("Code" to "T1", "Date" to mapOf("TimeLong" to 1_780_000_000_000L), "Points" to 300, "OccurType" to "Transaction",
                "DisplayForOccurType" to "Purchase", "DisplayForOrderId" to "TG2611", "Description" to "Store purchase"),
            mapOf("Code" to "T2", "Date" to mapOf("TimeLong" to 1_770_000_000_000L), "Points" to -50, "OccurType" to "CyteRoExchange",
                "DisplayForOccurType" to "Coupon exchange"))
        server.state.vipSettings["IsEnableMembershipCard"] = true
        server.state.memberCards.kinds[1] = mapOf("Title" to "Gold card")
        // An online bound card shows as its kind's title followed by its code, "Gold card
        // A100200300".
        server.state.memberCards.bound += MemberCardApi.Card("A100200300", 1).apply { online = true }
        val screen = openFromPointsTile()
        assertTrue(screen.javaClass.name, screen is MemberLoyaltyPointActivity)
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("1,200", "Gold card A100200300", "Point record", "Valid points")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Purchase", "Order TG2611", "Store purchase", "+300", "Coupon exchange", "-50")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Expire on ") })
        (AppHost.find(screen, TextView::class.java) { it.text == "Purchase" }!!.parent.parent as View).performClick()
        val url = shadowOf(AppHost.find(AppHost.followStarted(), WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, "/V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=TG2611&shopId=0" in url)
    }

    private fun sheets(screen: Activity) = AppHost.fragments(screen).filterIsInstance<SwitchCardBottomSheet>()

    @Test
    fun cardSwitchSheetRecreatedWithoutItsCardsClosesAndOpensAgainWithThem() {
        server.state.vipSettings["IsEnableMembershipCard"] = true
        server.state.memberCards.kinds[1] = mapOf("Title" to "Gold card")
        server.state.memberCards.bound += listOf("A100200300", "B100200300").map { MemberCardApi.Card(it, 1).apply { online = true } }
        val first = openByRoute()
        first.requireViewById<View>(R.id.member_card_layout).performClick()
        // One click on the card row opens exactly one sheet.
        assertEquals(1, sheets(settle(first)).size)
        // Recreated (as on rotation) the sheet has no cards to show: it closes, and the card row opens a full one again.
        val screen = settle(AppHost.recreate(first))
        assertTrue(sheets(screen).isEmpty())
        screen.requireViewById<View>(R.id.member_card_layout).performClick()
        // The sheet opened again has two children, one for each bound card.
        assertEquals(2, (sheets(settle(screen)).single().requireView() as ViewGroup).childCount)
    }

    @Test
    fun recordLoadsItsNextPageWhenScrolledToTheEnd() {
        server.state.loyalty.pointTransactions += (1..25).map { transaction(it) }
        val screen = openByRoute()
        val list = recordList(screen)
        // 20 of the 25 transactions come on the first page.
        assertEquals(20, list.adapter!!.itemCount)
        // Scrolling 2000 pixels reaches the list's end, which asks for the next page.
        list.scrollBy(0, 2000)
        settle(screen)
        // 25 transactions plus one footer make 26 items, after exactly two GetTransaction calls.
        assertEquals("the 25 transactions and the closing footer", 26, list.adapter!!.itemCount)
        assertEquals(2, server.calls().count { it == "GetTransaction" })
    }

    @Test
    fun pointsThatCannotBeLoadedOfferAReload() {
        // With shop id 9 the server refuses the points, and an error dialog shows instead of the
        // balance.
        server.state.shopId = 9
        val screen = openByRoute()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your points could not be loaded.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(AppHost.texts(screen).toString(), "1,200" in AppHost.texts(screen))
        // The server is restored and given a transaction before the reload, so the reloaded screen
        // must show both the balance and "Promotion 1".
        server.state.shopId = 0
        server.state.loyalty.pointTransactions += transaction(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(screen)
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).containsAll(listOf("1,200", "Promotion 1")))
    }
}
