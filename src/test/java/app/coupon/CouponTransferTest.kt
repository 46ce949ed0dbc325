/*
 * Drives the coupon transfer sheet. transfer() writes a collected, transferable coupon into the
 * server and opens its detail by its link. It then taps the transfer button, finds the sheet by
 * its fragment tag, types the phone number into the sheet's first EditText and presses its first
 * Button. Each test then reads the dialog or inline texts that follow and checks the server's
 * transferredTo map. host is set by transfer() and used afterwards by pressOk() and the
 * assertions, so transfer() must run first.
 */
package app.coupon

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.nineyirouter.NyRouterCore
import couponres.CouponResString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** A collected coupon's transfer sheet, opened by the transfer button of the coupon's detail (by its link): the member hands the coupon to a cell phone number. */
@RunWith(RobolectricTestRunner::class)
class CouponTransferTest {
    private val server = ShopServer.start()
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        // Only coupon 8 is listed as transferable, so coupon 9 in the third test gets the server's
        // refusal.
        server.state.couponUse.transferable += 8L
    }

    @After
    fun stopServer() = server.close()

    /** Shows the sheet for [couponId] and hands [phone] in on it. */
    private fun transfer(couponId: Long, phone: String): View {
        server.state.coupon.coupons[couponId] = mutableMapOf("CouponName" to "Gift tea", "Quantity" to 0, "IsTransferable" to true,
            "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
        server.state.coupon.taken += couponId
        host = AppHost.launch("torlanix://Coupon/$couponId") as FragmentActivity
        val label = host.getString(R.string.coupon_detail_transfer_button)
        AppHost.find(host, Button::class.java) { it.text == label && it.isShown }!!.performClick()
        // The sheet lookup below casts with as, so it throws, rather than giving null, if no sheet
        // is attached under that tag by now.
        AppHost.follow(host, settleMillis = 1000)
        val sheet = host.supportFragmentManager.findFragmentByTag("CouponTransferFragment") as CouponTransferFragment
        val root = sheet.requireDialog().window!!.decorView
        find(root, EditText::class.java).setText(phone)
        find(root, Button::class.java).performClick()
        AppHost.follow(host, settleMillis = 1000)
        return root
    }

    /**
     * Searches depth first: it returns v itself when v matches, else the first match among v's
     * children in order. A leaf that doesn't match makes the cast to ViewGroup throw, and a group
     * with no match makes firstNotNullOf throw; runCatching turns both into null for the parent's
     * search.
     */
    private fun <T : View> find(v: View, type: Class<T>): T =
        if (type.isInstance(v)) type.cast(v)
        else (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { find(v.getChildAt(it), type) }.getOrNull() }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun message(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun pressOk() {
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.follow(host, settleMillis = 1000)
    }

    @Test
    fun theCouponIsHandedToTheConfirmedPhoneNumber() {
        transfer(8, "0922222222")
        assertEquals(host.getString(CouponResString.coupon_transfer_page_double_check_dialog_message, "0922222222"), message())
        pressOk()
        // The server stores the typed number with a TW prefix in front of it.
        assertEquals("TW 0922222222", server.state.couponUse.transferredTo[8L])
        assertEquals(host.getString(CouponResString.coupon_transfer_page_success), ShadowToast.getTextOfLatestToast())
        assertTrue(host.isFinishing)
    }

    @Test
    fun aNumberOfTheWrongFormatShowsTheInlineError() {
        // "12" brings the inline format alarm, and since no confirm dialog is pressed, the
        // server's map stays empty.
        val sheet = transfer(8, "12")
        assertTrue(texts(sheet).contains(host.getString(CouponResString.coupon_transfer_page_input_alarm_format)))
        assertTrue(server.state.couponUse.transferredTo.isEmpty())
    }

    @Test
    fun aCouponThatCantBeTransferredShowsTheServersMessage() {
        transfer(9, "0922222222")
        // This accepts the double-check dialog. The newest dialog then carries the server's
        // message, and the host stays open.
        pressOk()
        assertEquals("This coupon can't be transferred.", message())
        assertTrue(!host.isFinishing)
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children, so texts in hidden
     * parts of the sheet never count.
     */
    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
