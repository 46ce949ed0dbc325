/*
 * Opens the store list from the side menu's row and checks it against stores seeded in the
 * server's state: row order and fields, the detail page and its tags, taps on phone and address,
 * the empty picture, a failed load and the location permission request. setUp adds two stores
 * before any test opens the list; only Daan store has a phone, hours and flags, so every detail
 * check rests on it. openStoreList is the shared path to the list for all but the
 * unreachable-server test.
 */
package app.store

import android.app.Activity
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import androidx.fragment.app.FragmentActivity
import com.torlanix.pelsato.newlocation.O2OLocationListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The store list, opened from the side menu's physical store row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StoreListTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // Tel and TelPrepend show differently per place: 02-27001234 in the list, (02)27001234 on
        // the detail and tel:0227001234 in the dial intent. CreditCard 1 and Wifi 2 feed the
        // detail test's rule that only a flag of exactly 1 becomes a tag.
        server.state.locations.stores += mapOf("Id" to 1, "Name" to "Daan store", "Address" to "1 Xinyi Road", "Tel" to "27001234",
            "TelPrepend" to "02", "CityId" to 1, "CityName" to "Taipei", "AreaId" to 11, "AreaName" to "Daan",
            "NormalTime" to "10:00-22:00", "BusinessType" to "Direct", "CreditCard" to 1, "Wifi" to 2)
        // A second store in city 2 with only name, address and place, so it shows no phone row.
        server.state.locations.stores += mapOf("Id" to 2, "Name" to "Anping store", "Address" to "5 Anping Road",
            "CityId" to 2, "CityName" to "Tainan", "AreaId" to 21, "AreaName" to "Anping")
    }

    @After
    fun stopServer() = server.close()

    /**
     * The row's label is not the tap target: its parent view is clicked, and the activity that
     * follows is taken as the list.
     */
    private fun openStoreList(): Activity {
        val menu = FromStart.sideMenu()
        (AppHost.find(menu, TextView::class.java) { it.text == "Sidebar item physicalstore info" }!!.parent as View).performClick()
        return AppHost.followStarted()
    }

    @Test
    fun sideMenuRowListsTheShopsStoresAndOpensOne() {
        val list = openStoreList()
        // Waits for Anping store, the second row added, so both rows are in before the texts are
        // read.
        val texts = AppHost.textsOnce(list) { "Anping store" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("O2o newlocation header left", "Daan store", "1 Xinyi Road", "02-27001234", "Anping store", "5 Anping Road")))
        // Daan store was added first and must stay above Anping store.
        assertTrue(texts.toString(), texts.indexOf("Daan store") < texts.indexOf("Anping store"))
        assertTrue("GetCityAreaList" in server.calls())
        (AppHost.find(list, TextView::class.java) { it.text == "Daan store" }!!.parent as View).performClick()
        val detail = AppHost.followStarted()
        val shown = AppHost.textsOnce(detail) { "Business hours" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Daan store", "(02)27001234", "1 Xinyi Road", "Business hours",
            "O2o shop normal time10:00-22:00", "Storedetail business type direct", "Storedetail creditcard")))
        // Only a flag of exactly 1 makes a tag; a store without a remark has no note.
        assertTrue(shown.toString(), "Storedetail wifi" !in shown && "Note" !in shown && "O2o shop weekend time" !in shown.joinToString())
    }

    @Test
    fun storeDetailPhoneOpensTheDiallerAndAddressTheMap() {
        val list = openStoreList()
        AppHost.textsOnce(list) { "Daan store" in it }
        (AppHost.find(list, TextView::class.java) { it.text == "Daan store" }!!.parent as View).performClick()
        val detail = AppHost.followStarted()
        AppHost.textsOnce(detail) { "(02)27001234" in it }
        // The phone text is a Spanned, so it is compared through toString; its single
        // ClickableSpan is then invoked directly, as a tap on the span would.
        val phone = AppHost.find(detail, TextView::class.java) { it.text.toString() == "(02)27001234" }!!
        (phone.text as android.text.Spanned).getSpans(0, phone.text.length, android.text.style.ClickableSpan::class.java).single().onClick(phone)
        // The started activity is only recorded by the shadow application, not run;
        // nextStartedActivity reads that intent.
        val dial = shadowOf(AppHost.app).nextStartedActivity!!
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0227001234", dial.dataString)
        AppHost.find(detail, TextView::class.java) { it.text == "1 Xinyi Road" }!!.performClick()
        // The address tap gives a geo URI with the address percent-encoded: 1 Xinyi Road becomes
        // 1%20Xinyi%20Road.
        assertEquals("geo:0,0?q=1%20Xinyi%20Road", shadowOf(AppHost.app).nextStartedActivity!!.dataString)
    }

    @Test
    fun shopWithoutStoresShowsTheEmptyPicture() {
        // Cleared before the list opens, so the first answer the list gets is already empty.
        server.state.locations.stores.clear()
        val list = openStoreList()
        // With no store rows to wait for, the header text is the sign that the list has loaded.
        AppHost.textsOnce(list) { "O2o newlocation header left" in it }
        val empty = AppHost.find(list, com.torlanix.views.TorlanixEmptyView::class.java)!!
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun unreachableShopLeavesTheListEmptyWithoutTheNoStoresPicture() {
        // The menu is opened while the server is up; closing it only afterwards makes the list's
        // own requests fail, not the menu's.
        val menu = FromStart.sideMenu()
        server.close()
        (AppHost.find(menu, TextView::class.java) { it.text == "Sidebar item physicalstore info" }!!.parent as View).performClick()
        val list = AppHost.followStarted()
        // A failed load shows no text to wait for, so the wait reads the fragment's view model
        // state until hasError is true.
        AppHost.waitUntil { (list as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<O2OLocationListFragment>()
            .any { it.viewModel.locationListState.value?.hasError == true } }
        val texts = AppHost.texts(list)
        assertTrue(texts.toString(), "Daan store" !in texts)
        // GONE here sets a failed load apart from an empty shop, where the same view is VISIBLE.
        assertEquals(View.GONE, AppHost.find(list, com.torlanix.views.TorlanixEmptyView::class.java)!!.visibility)
    }

    @Test
    fun storeListWithoutTheLocationPermissionAsksForIt() {
        // Location is switched on but the permission is never granted, so opening the list is
        // expected to request it.
        shadowOf(AppHost.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val list = openStoreList()
        AppHost.textsOnce(list) { "Daan store" in it }
        val asked = shadowOf(list).lastRequestedPermission?.requestedPermissions.orEmpty()
        // endsWith accepts either the fine or the coarse location permission.
        assertTrue(asked.toList().toString(), asked.any { it.endsWith("LOCATION") })
    }
}
