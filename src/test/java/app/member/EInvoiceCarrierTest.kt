/*
 * Tests the e-invoice carrier dialog against a ShopServer seeded with member 501, a stored carrier
 * /OLD1234 and a list of issued carriers the server accepts. openAndSubmit logs in from the member
 * tab and waits for BarCodeHelper's type to be filled. It then opens the dialog from the side menu
 * row, checks the prefilled carrier, types a code and submits. Each test then reads the dialog,
 * the server's stored code or its call log.
 */
package app.member

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.start.AppHost
import app.start.FromStart
import barcode.BarCodeHelper
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * A member logged in through the member tab opens the e-invoice carrier dialog from the side menu's carrier row: it shows their carrier,
 * refuses a malformed one and saves a valid one, which the row shows from then on; a visitor is asked to log in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EInvoiceCarrierTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
        server.state.loyalty.carrierCodes[501] = "/OLD1234"
        // A carrier is accepted only if it is in this list, so /ABC+123 saves and /ZZZ9999 is
        // refused.
        server.state.loyalty.issuedCarriers += listOf("/OLD1234", "/ABC+123")
    }

    @After
    fun stopServer() = server.close()

    /** Taps the side menu's carrier row. */
    private fun tapCarrierRow(): Activity {
        val menu = FromStart.sideMenu()
        FromStart.tap(menu, menu.getString(R.string.e_invoice_carrier_title))
        return menu
    }

    /** Logs in through the member tab, opens the carrier dialog from the side menu and submits [code], after [beforeSubmit]. */
    private fun openAndSubmit(code: String, beforeSubmit: () -> Unit = {}): Activity {
        FromStart.memberTabLogIn()
        // The row is tapped only once BarCodeHelper reports a non-empty barcode type after the
        // login.
        AppHost.waitUntil { BarCodeHelper(AppHost.app).barCodeType.isNotEmpty() }
        tapCarrierRow()
        val dialog = AppHost.followStarted()
        val input = dialog.findViewById<EditText>(R.id.e_invoice_carrier_input)!!
        // Every path first proves the dialog prefilled member 501's stored carrier.
        assertEquals("/OLD1234", input.text.toString())
        input.setText(code)
        // beforeSubmit runs after typing but before the tap, so closing the server here makes only
        // the save fail.
        beforeSubmit()
        dialog.findViewById<View>(R.id.e_invoice_carrier_submit)!!.performClick()
        // Returns the activity reached by following the dialog, so tests can check isFinishing on
        // it.
        return AppHost.follow(dialog)
    }

    @Test
    fun validCarrierIsSavedAndShownOnTheNextTap() {
        val dialog = openAndSubmit("/ABC+123")
        assertEquals("/ABC+123", server.state.loyalty.carrierCodes[501])
        // A successful save closes the dialog.
        assertTrue(dialog.isFinishing)
        tapCarrierRow()
        // Tapping the row again shows the saved code.
        assertTrue(AppHost.dialogTexts().toString(), "/ABC+123" in AppHost.dialogTexts())
    }

    @Test
    fun malformedCarrierIsRefusedWithoutAsking() {
        val dialog = openAndSubmit("ABC123")
        assertTrue(AppHost.texts(dialog).toString(), dialog.getString(R.string.set_e_invoice_carrier_error) in AppHost.texts(dialog))
        // ABC123 is refused on the device, because no InsertOrUpdateCarrierCode call reaches the
        // server.
        assertFalse(server.calls().toString(), "InsertOrUpdateCarrierCode" in server.calls())
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun carrierTheServerRefusesShowsItsMessage() {
        val dialog = openAndSubmit("/ZZZ9999")
        // The server's own message is shown, and the stored code stays /OLD1234.
        assertTrue(AppHost.texts(dialog).toString(), "The carrier /ZZZ9999 was not issued." in AppHost.texts(dialog))
        assertEquals("/OLD1234", server.state.loyalty.carrierCodes[501])
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun saveThatCannotReachTheShopShowsTheError() {
        val dialog = openAndSubmit("/ABC+123") { server.close() }
        val error = dialog.getString(R.string.set_e_invoice_carrier_error)
        // textsOnce is given the condition that the error is present, and the assertion then
        // checks the returned texts contain it.
        assertTrue(AppHost.textsOnce(dialog) { error in it }.contains(error))
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun visitorIsAskedToLogIn() {
        val menu = tapCarrierRow()
        assertTrue(AppHost.dialogTexts().toString(), menu.getString(R.string.back_in_stock_management_page_login) in AppHost.dialogTexts())
        // No GetCarrierCode call means the visitor is stopped before any carrier request.
        assertFalse(server.calls().toString(), "GetCarrierCode" in server.calls())
    }
}
