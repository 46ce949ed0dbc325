/*
 * Robolectric tests that drive the side menu's referee row into the store list, bind a store
 * through its confirm dialog, and check what the server and local settings hold afterwards. setUp
 * seeds two stores, ids 7 and 8. openAndBind opens the list, taps the named store's row, runs an
 * optional hook, confirms and follows the list. The hook gives a test a window between the tap and
 * the confirm in which it can change server state. One test checks the employee referral code
 * popup instead.
 */
package app.member

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import app.launch.GuidHelper
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.referee.EmployeeReferralCodePopup
import com.torlanix.settings.ShopSettingsSharePreference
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
import shopserver.ShopServer

/**
 * The store referee list, opened by the side menu's referee row: the shop's stores; tapping one binds it as the app's
 * referee. Where the app has one (a store, or one of its employees, bound at the store), the row and the list name it instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RefereeListTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.locations.stores += listOf(mapOf("Id" to 7, "Name" to "Harbour store", "Address" to "1 Quay Road"),
            mapOf("Id" to 8, "Name" to "Hill store", "Address" to "2 Hill Road"))
    }

    @After
    fun stopServer() = server.close()

    /**
     * beforeConfirm runs after the store row is tapped and before the dialog's positive button is
     * clicked, so a test can make the bind fail or meet an existing referee; the list activity is
     * returned after it is followed.
     */
    private fun openAndBind(store: String, beforeConfirm: () -> Unit = {}): android.app.Activity {
        val list = AppHost.follow(tapMenuRefereeRow())
        // After both stores are checked as listed, the named store's TextView is found and its
        // parent row takes the click.
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(listOf("Harbour store", "2 Hill Road")))
        (AppHost.find(list, TextView::class.java) { it.text == store }!!.parent as View).performClick()
        beforeConfirm()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return AppHost.follow(list)
    }

    @Test
    fun employeeMemberShowsTheirReferralCodeOnALongPressOfTheirCard() {
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
        server.state.loyalty.employeeProfile = mapOf("Name" to "Lin Mei", "Code" to "EMP501", "ScanCodeUrl" to "https://shop.example/referee/EMP501")
        AppHost.logIn()
        val zone = FromStart.memberTab() as FragmentActivity
        AppHost.find(zone, ImageView::class.java) { it.id == R.id.brivanor_small_card_image }!!.performLongClick()
        // Idles the main looper so the popup fragment is added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = zone.supportFragmentManager.findFragmentByTag("EmployeeReferralCodePopup") as EmployeeReferralCodePopup
        assertTrue(AppHost.texts(popup.requireView()).toString(), AppHost.texts(popup.requireView()).containsAll(listOf("Lin Mei", "EMP501")))
        // A BitmapDrawable in the QR code image shows a code image was produced for the popup.
        assertTrue(popup.binding.qrCodeImage.drawable is BitmapDrawable)
    }

    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun tappedStoreIsBoundAsTheReferee() {
        val list = openAndBind("Hill store")
        assertEquals("Hill store is now your referee.", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success dialog is dismissed and the looper idled before checking that store 8 is the
        // single bound referee, that its name is saved locally and that the list is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, (server.state.loyalty.referees.values.single()["Id"]))
        assertEquals("Hill store", ShopSettingsSharePreference(AppHost.app).getRefereeLocationName())
        assertTrue(list.isFinishing)
    }

    @Test
    fun appThatHasAnEmployeeRefereeIsToldWhichOne() {
        val list = openAndBind("Hill store") {
            // Keyed by this app's GUID, the referee appears after the tap and before the confirm,
            // so the bind meets an app that already has store 7 and an employee; the dialog names
            // them, store 7 stays bound and the list stays open.
            server.state.loyalty.referees[GuidHelper().getGUID("com.torlanix.app.guid")] = mapOf("Id" to 7, "Name" to "Harbour store", "EmployeeName" to "Chen Wei")
        }
        assertTrue(dialogMessage(), "Harbour store Chen Wei" in dialogMessage())
        assertEquals(7, server.state.loyalty.referees.values.single()["Id"])
        assertFalse(list.isFinishing)
    }

    @Test
    fun storeTheShopNoLongerHasIsNotBound() {
        // Store 8 is removed after it was tapped, so the bind names a store the shop no longer
        // has; nothing is bound and the list stays open.
        val list = openAndBind("Hill store") { server.state.locations.stores.removeIf { it["Id"] == 8 } }
        assertEquals("The referee could not be bound. Please try again.", dialogMessage())
        assertTrue(server.state.loyalty.referees.isEmpty())
        assertFalse(list.isFinishing)
    }

    /** Opens the side menu from the Menu tab and taps its referee row, titled by the shop's location title. */
    private fun tapMenuRefereeRow(): android.app.Activity {
        // Turns on the sidebar's referee row before the menu opens.
        server.state.sidebar.refereeEnabled = true
        val menu = FromStart.sideMenu()
        (AppHost.find(menu, TextView::class.java) { it.text == "Referee store" }!!.parent as View).performClick()
        // Advances the main looper by 500 ms before following the menu into what the tap started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return AppHost.follow(menu)
    }

    @Test
    fun sideMenuRefereeRowNamesTheBoundStoreAndEmployee() {
        // Store 7 and an employee are bound to this app's GUID before the menu opens, so the row's
        // tap shows a dialog naming both.
        server.state.loyalty.referees[GuidHelper().getGUID("com.torlanix.app.guid")] = mapOf("Id" to 7, "Name" to "Harbour store", "EmployeeName" to "Chen Wei")
        tapMenuRefereeRow()
        assertTrue(dialogMessage(), "Harbour store Chen Wei" in dialogMessage())
    }
}
