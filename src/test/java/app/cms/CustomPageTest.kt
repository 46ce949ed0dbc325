/*
 * Tests the shop home's CMS modules and custom pages. Each test puts module maps into the server's
 * cmsPages, opens the home with AppHost.launch, a custom page through FragmentLauncher, or a
 * custom page through its app link, and checks the texts, layout or next activity. The staff board
 * and catering tests also inspect the intent or WebView URL of the screen a tap starts. The member
 * card module's texts are read through ComposeNodes. A page the server lacks leads to an
 * AlertDialog whose positive button finishes the page.
 */
package app.cms

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.start.AppHost
import app.start.FromStart
import app.start.ComposeNodes
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.cms.CustomPageFragment
import com.torlanix.web.MyTelriNexDetailV2Fragment
import com.torlanix.web.WebViewContentActivity
import android.view.View
import com.torlanix.R
import com.torlanix.ixrorix.IxroRixItemView
import com.torlanix.views.TorlanixEmptyView
import com.torlanix.utils.FragmentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.MemberCardApi
import shopserver.ShopServer

/** CMS pages: the shop home's modules, and a custom page opened by its hash code in the content holder, or by its link. */
@RunWith(RobolectricTestRunner::class)
class CustomPageTest {
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() = AppHost.pointAt(server)

    @After
    fun stopServer() = server.close()

    /**
     * The main screen is launched first, then the fragment is launched in its holder with the hash
     * code as its CustomPageHashCode argument; the holder activity is returned.
     */
    private fun open(hashCode: String): Activity {
        AppHost.launch()
        FragmentLauncher(CustomPageFragment::class.java, bundleOf("CustomPageHashCode" to hashCode)).launch(AppHost.app)
        return AppHost.followStarted()
    }

    @Test
    fun homeBlogModuleShowsEachArticleWithItsIntroOnlyWhereEnabled() {
        // The second article supplies an intro but disables it, so its intro text must not appear;
        // the first enables both its intro and its Guide tag.
        val articles = listOf(
            mapOf("ItemIndex" to 0, "ArticleTitle" to "Brewing green tea", "IsEnableArticleIntro" to true, "ArticleIntro" to "Three minutes at 80 degrees",
                "IsEnableTag" to true, "TagText" to "Guide", "MediaType" to "picture"),
            mapOf("ItemIndex" to 1, "ArticleTitle" to "Our new cups", "IsEnableArticleIntro" to false, "ArticleIntro" to "Hidden intro"))
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "Blog", "Title" to "Tea journal", "Items" to articles)))
        val texts = AppHost.texts(AppHost.launch())
        assertTrue(texts.toString(), texts.containsAll(listOf("Tea journal", "Guide", "Brewing green tea", "Three minutes at 80 degrees", "Our new cups")))
        assertTrue(texts.toString(), "Hidden intro" !in texts)
    }

    /** The home with a Blog module of one article, "Brewing green tea", linking to [link]. */
    private fun homeWithArticleLinkingTo(link: String): Activity {
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "Blog", "Title" to "Tea journal",
            "Items" to listOf(mapOf("ArticleTitle" to "Brewing green tea", "LinkUrl" to link)))))
        return AppHost.launch()
    }

    @Test
    fun articleTitleOpensItsShopLinkOnTheAppsWebPage() {
        // The link points at the test server's own article path, and the app must load it
        // unchanged in its WebViewContentActivity.
        val link = server.url() + "/V2/Article/Detail/5"
        FromStart.tap(homeWithArticleLinkingTo(link), "Brewing green tea")
        val page = AppHost.followStarted()
        assertTrue(page.javaClass.name, page is WebViewContentActivity)
        assertEquals(link, shadowOf(AppHost.find(page, WebView::class.java)!!).lastLoadedUrl)
    }

    @Test
    fun articleReadMoreOpensTheCustomPageItsAppLinkNames() {
        server.state.cmsPages["autumn"] = mapOf("Title" to "Autumn fair", "Modules" to listOf(mapOf("Title" to "Harvest teas", "Text" to "New oolongs")))
        // An app-scheme link, tapped through "Read more", opens the custom page it names instead
        // of a web page.
        FromStart.tap(homeWithArticleLinkingTo("torlanix://CmsCustomPage/autumn"), "Read more")
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("Autumn fair", "Harvest teas", "New oolongs")))
    }

    @Test
    fun homeStaffBoardModuleShowsItsWorksCardsAndACardOpensItsWork() {
        val works = listOf(mapOf("WorkId" to "w1", "StaffName" to "Amy", "BrandName" to "Linen Co", "StaffHeight" to "160cm"),
            mapOf("WorkId" to "w2", "StaffName" to "Ben", "BrandName" to "Denim Lab", "StaffHeight" to "178cm"))
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "StaffBoard", "Title" to "Staff picks", "Text" to "All styles", "Works" to works)))
        // Detail data exists only for work w2, which the tapped card must request.
        server.state.staffBoard.works += mapOf("workId" to "w2", "primaryId" to "staff-ben", "primaryTitle" to "Ben", "secondaryTitle" to "Denim Lab",
            "information" to "178cm", "hasVideoContent" to false, "contents" to listOf(mapOf("contentType" to "IMAGE", "resizeImage" to mapOf("origin" to "//img/w2.png"))))
        val home = AppHost.launch()
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).containsAll(listOf("Amy", "Linen Co", "160cm", "Ben", "Denim Lab", "178cm", "All styles")))
        AppHost.find(home, IxroRixItemView::class.java) { "Ben" in AppHost.texts(it) }!!.performClick()
        // peekNextStartedActivity reads the intent without taking it off the queue, so
        // followStarted can still open it.
        assertEquals("w2", shadowOf(AppHost.app).peekNextStartedActivity()!!.getBundleExtra("targetArguments")!!.getString("workId"))
        val detail = AppHost.followStarted()
        assertTrue(AppHost.texts(detail).toString(), detail.getString(R.string.staff_board_detail_title) in AppHost.texts(detail))
        // A hidden empty view shows that the detail screen received its work data.
        assertEquals(View.GONE, AppHost.find(detail, TorlanixEmptyView::class.java)!!.visibility)
    }

    @Test
    fun homeStaffBoardModuleLaysItsCardsOutThreeARow() {
        // Four cards: the layout check needs a fourth card to prove the row breaks after three.
        val works = (1..4).map { mapOf("WorkId" to "w$it", "StaffName" to "Staff $it", "BrandName" to "Brand", "StaffHeight" to "165cm") }
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "StaffBoard", "Title" to "Staff picks", "Text" to "All styles", "Works" to works)))
        val home = AppHost.launch()
        val cards = (1..4).map { n -> AppHost.find(home, IxroRixItemView::class.java) { "Staff $n" in AppHost.texts(it) }!! }
        // Cards 1 to 3 share one top and move right in order; card 4 starts below card 1 and at
        // card 1's left edge, so it opens a second row.
        assertEquals(listOf(cards[0].top, cards[0].top), listOf(cards[1].top, cards[2].top))
        assertTrue(cards[1].left > cards[0].left && cards[2].left > cards[1].left)
        assertTrue(cards[3].top > cards[0].bottom)
        assertEquals(cards[0].left, cards[3].left)
    }

    @Test
    fun homeMemberCardModuleShowsTheMembersCardUnderItsTitle() {
        // Two cards are bound; the module names card id 2, so only B200300400 may appear.
        server.state.memberCards.bound += listOf(MemberCardApi.Card("A100200300", 1), MemberCardApi.Card("B200300400", 2))
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "MemberCard", "Title" to "My card", "CardId" to 2)))
        val home = AppHost.launch()
        val cards = ComposeNodes.textsOnce(home.window.decorView) { "B200300400" in it }
        assertEquals(listOf("B200300400"), cards)
        assertTrue(AppHost.texts(home).toString(), "My card" in AppHost.texts(home))
    }

    @Test
    fun homeCateringReservationModuleListsItsOrdersAndAnOrderOpensItsDetailPage() {
        // A member id is set before launch; the reservation orders are shown for this member.
        AppConfig2.setMemberId("501")
        val orders = listOf(mapOf("OrderId" to "TG2500001"), mapOf("OrderId" to "TG2500002"))
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "CateringReservation", "Title" to "My reservations", "Orders" to orders)))
        val home = AppHost.launch()
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).containsAll(listOf("My reservations", "TG2500001", "TG2500002")))
        AppHost.find(home, TextView::class.java) { it.text == "TG2500002" }!!.performClick()
        val detail = AppHost.followStarted() as FragmentActivity
        assertTrue(detail.supportFragmentManager.fragments.single() is MyTelriNexDetailV2Fragment)
        val url = shadowOf(AppHost.find(detail, WebView::class.java)!!).lastLoadedUrl
        // The detail page loads a redirect URL carrying the tapped order's id.
        assertTrue(url, "/V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=TG2500002&shopId=0" in url)
    }

    @Test
    fun homeCateringReservationModuleWithAHiddenTitleDropsTitleAndPaddingButKeepsItsBackground() {
        // Custom spacing asks for a bottom padding of 10, yet with the title hidden the assertions
        // expect zero padding top and bottom while the background color stays.
        val space = mapOf("BackgroundColor" to "#FFEECC", "SpacingSetting" to "custom", "PaddingBottom" to 10)
        server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Type" to "CateringReservation", "Title" to "My reservations",
            "IsHide" to true, "SpaceInfo" to space, "Orders" to listOf(mapOf("OrderId" to "TG2500003")))))
        val home = AppHost.launch()
        assertTrue(AppHost.texts(home).toString(), "TG2500003" in AppHost.texts(home) && "My reservations" !in AppHost.texts(home))
        val module = AppHost.find(home, RecyclerView::class.java) { it.id == R.id.cms_catering_reservation_orders_list }!!
        assertEquals(listOf(0, 0), listOf(module.paddingTop, module.paddingBottom))
        // #FFEECC read as an opaque color gives the ARGB value 0xFFFFEECC.
        assertEquals(0xFFFFEECC.toInt(), (module.background as ColorDrawable).color)
    }

    @Test
    fun customPageShowsItsTitleAndModules() {
        server.state.cmsPages["spring"] = mapOf("Title" to "Spring fair", "Modules" to listOf(mapOf("Title" to "Tea week", "Text" to "All cups 20% off")))
        val texts = AppHost.texts(AppHost.follow(open("spring")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring fair", "Tea week", "All cups 20% off")))
    }

    @Test
    fun customPageLinkOpensThePageItNames() {
        server.state.cmsPages["autumn"] = mapOf("Title" to "Autumn fair", "Modules" to listOf(mapOf("Title" to "Harvest teas", "Text" to "New oolongs")))
        // Launching with the app link goes straight to the autumn page, with no tap on the home.
        val texts = AppHost.texts(AppHost.launch("torlanix://CmsCustomPage/autumn"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Autumn fair", "Harvest teas", "New oolongs")))
    }

    @Test
    fun missingPageShowsTheShopsMessageAndItsButtonLeavesThePage() {
        // The server has no "gone" page, so its not-found message is shown in a dialog.
        val page = AppHost.follow(open("gone"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This page does not exist.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the button's click finish the page before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
