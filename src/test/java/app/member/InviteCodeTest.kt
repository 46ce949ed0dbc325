/*
 * Opens the invite code pages for member 501, whose id is set through AppConfig2 and whose
 * campaign and records each test seeds into the server's loyalty state. The pages are reached
 * either from the side menu's invite code row or by launching the page's route directly. The first
 * page shows the code, campaign title, rules and rewards, and its records button opens a records
 * page. In the tests, the records page lists Process records first and Finish records under its
 * complete tab, and it loads later pages on scrolling.
 */
package app.member

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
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
import shopserver.ShopServer

/**
 * A logged-in member opens the invite code page from the program's start (the side menu's invite code row, or the
 * inviting-friends link): their invite code, the campaign, and their invite records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InviteCodeTest {
    /**
     * Each test instance starts its own server, which is closed after its test.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // 501 matches the keys under which the tests store codes and records.
        AppConfig2.setMemberId("501")
    }

    @After
    fun stopServer() = server.close()

    /**
     * Launches the page's route directly instead of going through the side menu.
     */
    private fun openInviteCode() = AppHost.launch("torlanix://MGOInvitingFriends")

    @Test
    fun pageShowsTheCodeAndItsRecords() {
        server.state.loyalty.inviteCodes[501] = mapOf("InviteCode" to "FRIEND501", "Title" to "Bring a friend",
            "MissionText" to "one order", "Rules" to listOf("One code a friend"), "RewardText" to "a coupon", "Rewards" to listOf("Tea coupon"))
        // One in-process record and one finished record: only Ann shows at first, and Bob only
        // under the complete tab.
        server.state.loyalty.inviteRecords[501] = listOf(mapOf("Name" to "Ann", "Date" to "2026/12/01", "Status" to "Process"),
            mapOf("Name" to "Bob", "Date" to "2026/11/02", "Status" to "Finish"))
        val menu = FromStart.sideMenu()
        FromStart.tap(menu, menu.getString(R.string.invite_code_sidebar_entrance_item_title))
        // Picks up the activity that the menu tap started.
        val page = AppHost.followStarted()
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(listOf("FRIEND501", "Bring a friend", "One code a friend", "Tea coupon")))
        page.findViewById<TextView>(R.id.invite_code_records_button)!!.performClick()
        val records = AppHost.followStarted()
        val texts = AppHost.texts(records)
        assertTrue(texts.toString(), texts.contains("Ann") && !texts.contains("Bob"))
        records.findViewById<TextView>(R.id.invite_record_complete_tab)!!.performClick()
        // Lets the complete tab's records load before they are read.
        AppHost.follow(records)
        assertTrue(AppHost.texts(records).toString(), AppHost.texts(records).contains("Bob"))
    }

    @Test
    fun completedRecordsLongerThanAPageLoadTheirLaterPages() {
        server.state.loyalty.inviteCodes[501] = mapOf("InviteCode" to "FRIEND501")
        // 25 finished records, more than the records page loads at once.
        server.state.loyalty.inviteRecords[501] = (1..25).map { mapOf("Name" to "Friend $it", "Date" to "2026/11/02", "Status" to "Finish") }
        openInviteCode().findViewById<TextView>(R.id.invite_code_records_button)!!.performClick()
        val records = AppHost.followStarted()
        records.findViewById<TextView>(R.id.invite_record_complete_tab)!!.performClick()
        // Waits for the first record, so the scroll acts on a filled list.
        AppHost.textsOnce(records) { "Friend 1" in it }
        // Position 24 is the 25th record, the last one, which is only there once the later page
        // has loaded.
        records.findViewById<RecyclerView>(R.id.invite_record_list)!!.scrollToPosition(24)
        assertTrue(AppHost.textsOnce(records) { "Friend 25" in it }.contains("Friend 25"))
    }

    @Test
    fun missionAmountsShowInTheShopsCurrencyAndInviteSharesTheLink() {
        // The amounts in double braces show in the shop's currency with grouping: {{500}} as
        // NT$500 and {{1200}} as NT$1,200.
        server.state.loyalty.inviteCodes[501] = mapOf("InviteCode" to "FRIEND501", "Title" to "Bring a friend",
            "MissionText" to "spend {{500}}", "Rules" to listOf("Orders over {{1200}} count"), "InviteLink" to "https://shop.example/i/FRIEND501")
        val page = openInviteCode()
        val texts = AppHost.texts(page)
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.invite_code_invite_mission, "spend NT$500")) && texts.contains("Orders over NT$1,200 count"))
        page.findViewById<TextView>(R.id.invite_code_invite_button)!!.performClick()
        // The invite button starts a chooser, and the shared intent is carried in its
        // EXTRA_INTENT; its text is the code, a newline, then the link.
        val shared = shadowOf(AppHost.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("FRIEND501\nhttps://shop.example/i/FRIEND501", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun memberWithoutACodeSeesNoCampaign() {
        // No invite code is seeded for 501, so the page shows its empty text and no copy label.
        val page = openInviteCode()
        val texts = AppHost.texts(page)
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.invite_code_empty)))
        assertFalse(texts.toString(), texts.contains(page.getString(R.string.invite_code_copy)))
    }
}
