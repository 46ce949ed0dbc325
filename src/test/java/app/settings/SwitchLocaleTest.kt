/*
 * Tests the side menu's Language and Currency rows. Each row opens a screen of radio buttons.
 * Checking a new option restarts into MainActivity and saves the choice, which a fresh
 * LocaleConfig then reads back; checking the option already in use starts nothing. Before each
 * test the locale preferences file is cleared, so a choice from an earlier test cannot carry over,
 * and the shop's offered languages come from `server.state.languages`.
 */
package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.start.AppHost
import app.product.openFromStart
import app.start.FromStart
import com.torlanix.MainActivity
import locale.LocaleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The side menu's language and currency switches: what they offer, what a switch keeps over the restart (prices in the checked currency), and a shop that offers one only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SwitchLocaleTest {
    private val server = ShopServer.start()

    @Before
    fun pointAtServer() {
        AppHost.pointAt(server)
        // Mode 0 is MODE_PRIVATE, and `commit` finishes the clearing before the app reads the
        // file.
        AppHost.app.getSharedPreferences("com.torlanix.locale.LocaleConfig", 0).edit().clear().commit()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Clicks the parent of the row's label, then follows the screen it starts until it settles.
     */
    private fun open(menu: Activity, row: String): Activity {
        (AppHost.find(menu, TextView::class.java) { it.text == row }!!.parent as View).performClick()
        return AppHost.follow(AppHost.followStarted())
    }

    private fun check(screen: Activity, text: String) {
        AppHost.find(screen, RadioButton::class.java) { it.text == text }!!.performClick()
        // Idling runs the switch's posted work, so a restart is already in the started queue when
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun currencySwitchListsTheShopsCurrenciesAndRestartsInTheOneChecked() {
        val screen = open(FromStart.sideMenu(), "Currency")
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("TWD NT$", "USD US$")))
        // Because the preferences were cleared, TWD is expected to be checked before anything is
        // changed.
        assertTrue(AppHost.find(screen, RadioButton::class.java) { it.text == "TWD NT$" }!!.isChecked)
        check(screen, "USD US$")
        // `followStarted` fails with a NullPointerException if checking USD started nothing.
        val restarted = AppHost.followStarted()
        assertTrue(restarted.javaClass.name, restarted is MainActivity)
        assertEquals("USD", LocaleConfig(AppHost.app).currency)
    }

    @Test
    fun afterTheSwitchPricesShowInTheCheckedCurrencyAtTheShopsRate() {
        // Sale page 42 costs 500 with a suggested price of 600. It has one SKU with an empty
        // property set and 5 in stock.
        server.state.salePages[42] = mapOf("Id" to 42, "Title" to "Tea cup", "Price" to 500, "SuggestPrice" to 600, "StatusDef" to "Normal",
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "", "SellingQty" to 5)))
        check(open(FromStart.sideMenu(), "Currency"), "USD US$")
        // The returned activity is not needed; this only lets the restart settle before the
        // product opens.
        AppHost.followStarted()
        val texts = AppHost.texts(openFromStart(server, 42))
        // Both expected figures are 0.031 times the TWD prices (500 → 15.50, 600 → 18.60), so the
        // exchange rate the server answers with must match.
        assertTrue(texts.toString(), texts.containsAll(listOf("US$15.50", "US$18.60")))
    }

    @Test
    fun languageSwitchKeepsTheLanguageCheckedOverTheRestart() {
        val screen = open(FromStart.sideMenu(), "Language")
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).containsAll(listOf("繁體中文", "English")))
        check(screen, "English")
        assertTrue(AppHost.followStarted() is MainActivity)
        // The language is stored as a language code, "en-US" for English.
        assertEquals("en-US", LocaleConfig(AppHost.app).currentLanguageCode())
    }

    @Test
    fun checkingTheCurrentCurrencyAgainDoesNotRestart() {
        val screen = open(FromStart.sideMenu(), "Currency")
        check(screen, "TWD NT$")
        // `nextStartedActivity` takes the queued intent; null means checking TWD again started
        // nothing.
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
        assertEquals("TWD", LocaleConfig(AppHost.app).currency)
    }

    @Test
    fun shopWithOneLanguageOffersNoLanguageSwitch() {
        // Only "zh-TW" is kept, and this is set before the side menu loads, because the menu is
        // built from the shop's answer.
        server.state.languages.retainAll(listOf("zh-TW"))
        val texts = AppHost.texts(FromStart.sideMenu())
        assertFalse(texts.toString(), "Language" in texts)
        assertTrue(texts.toString(), "Currency" in texts)
    }
}
