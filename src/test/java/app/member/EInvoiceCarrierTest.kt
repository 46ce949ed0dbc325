package app.member

import android.view.View
import android.widget.EditText
import app.start.AppHost
import barcode.BarCodeHelper
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import app.start.FromStart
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
 * A logged-in member opens the e-invoice carrier dialog from the side menu's carrier row: it shows their carrier, saves a
 * valid one and refuses a malformed one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EInvoiceCarrierTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.loyalty.carrierCodes[501] = "/OLD1234"
        server.state.loyalty.issuedCarriers += listOf("/OLD1234", "/ABC+123")
    }

    @After
    fun stopServer() = server.close()

    private fun openAndSubmit(code: String): android.app.Activity {
        // The member's barcode, as the member barcode screen (not in the tree) keeps it: the row asks for one.
        AppHost.app.getSharedPreferences("member_barcode", 0).edit().putString("barcode_type", "Code128").commit()
        val menu = FromStart.sideMenu()
        FromStart.tap(menu, menu.getString(R.string.e_invoice_carrier_title))
        val dialog = AppHost.followStarted()
        val input = dialog.findViewById<EditText>(R.id.e_invoice_carrier_input)!!
        assertEquals("/OLD1234", input.text.toString())
        input.setText(code)
        dialog.findViewById<View>(R.id.e_invoice_carrier_submit)!!.performClick()
        return AppHost.follow(dialog)
    }

    @Test
    fun validCarrierIsSaved() {
        val dialog = openAndSubmit("/ABC+123")
        assertEquals("/ABC+123", server.state.loyalty.carrierCodes[501])
        assertEquals("/ABC+123", BarCodeHelper(AppHost.app).carrierNumber)
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun malformedCarrierIsRefusedWithoutAsking() {
        val dialog = openAndSubmit("ABC123")
        assertTrue(AppHost.texts(dialog).toString(), dialog.getString(R.string.set_e_invoice_carrier_error) in AppHost.texts(dialog))
        assertFalse(server.calls().toString(), "InsertOrUpdateCarrierCode" in server.calls())
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun carrierTheServerRefusesShowsItsMessage() {
        val dialog = openAndSubmit("/ZZZ9999")
        assertTrue(AppHost.texts(dialog).toString(), "The carrier /ZZZ9999 was not issued." in AppHost.texts(dialog))
        assertEquals("/OLD1234", server.state.loyalty.carrierCodes[501])
        assertFalse(dialog.isFinishing)
    }
}
