/*
 * Drives LINE binding from the member zone: the member logs in, opens the LINE entry, and steps
 * through dialogs by tapping TextViews found by their label in the latest dialog's view tree.
 * setUp gives the server a LINE channel id and a policy for app 7, writes app id 7 into
 * preferences, and sets the access token, user id and display name that the LINE sign-in uses. A
 * successful bind is checked on the server in two places: bindings keyed by member id, and
 * socialMembers keyed by access token. Unbinding must remove both entries.
 */
package app.member

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.start.AppHost
import app.start.FromStart
import com.linecorp.linesdk.LineAccountStandIn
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
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The member zone's LINE binding: the member agrees to the policy, signs in with LINE and the account is bound; and unbound. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LineBindingTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("")
        // commit writes synchronously, so the app id 7 matching the seeded policy is stored before
        // any screen reads it.
        AppConfig2.prefs.edit().putString("appId", "7").commit()
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei")
        server.state.lineChannelId = "1650000001"
        server.state.lineBinding.privacyPolicies[7] = "<p>LINE binding terms</p>"
        // The access token becomes the key of the member's socialMembers entry on the server, and
        // the user id is stored as LineUid.
        LineAccountStandIn.accessToken = "line-token-7"
        LineAccountStandIn.userId = "U77"
        LineAccountStandIn.displayName = "Mei on LINE"
    }

    @After
    fun stopServer() {
        // These values live on an object outside the test instance, so the token is reset here;
        // the next setUp sets it again.
        LineAccountStandIn.accessToken = null
        server.close()
    }

    private fun openMemberZone(): Activity {
        AppHost.logIn()
        return FromStart.memberTab()
    }

    private fun waitFor(what: () -> Boolean) {
        // The assertion after the wait fails with the dialog texts as its message, showing what
        // was on screen when the condition never held.
        AppHost.waitUntil(done = what)
        assertTrue(AppHost.dialogTexts().toString(), what())
    }

    private fun <T : View> inDialog(type: Class<T>, test: (T) -> Boolean = { true }): T? {
        // Depth-first from the dialog's decor view, returning the first view of the type that
        // passes test, or null.
        fun walk(v: View): T? = if (type.isInstance(v) && test(type.cast(v))) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // Uses the latest dialog only, so a label in an older dialog is not found.
        return walk(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun tap(text: Int) {
        val label = AppHost.app.getString(text)
        // The `!!` fails when no TextView in the latest dialog has exactly this label.
        inDialog(TextView::class.java) { it.text == label }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openEntry(zone: Activity) {
        AppHost.find(zone, TextView::class.java) { it.text == zone.getString(R.string.line_binding_entry) }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the privacy policy from the entry and waits for it to arrive. */
    private fun openPolicy(zone: Activity) {
        openEntry(zone)
        tap(R.string.line_binding_bind)
        // Compares trimmed texts.
        waitFor { AppHost.dialogTexts().any { it.trim() == "LINE binding terms" } }
    }

    @Test
    fun memberBindsTheLineAccountAndUnbindsIt() {
        val zone = openMemberZone()
        openPolicy(zone)
        // The policy checkbox must be ticked before bind; the test that skips it checks that no
        // BindLineMember call is made.
        inDialog(AppCompatCheckBox::class.java)!!.performClick()
        tap(R.string.line_binding_bind)
        waitFor { zone.getString(R.string.line_binding_bound, "Mei on LINE") in AppHost.dialogTexts() }
        assertEquals("U77", server.state.lineBinding.bindings["501"]!!["LineUid"])
        assertEquals("501", server.state.register.socialMembers["line-token-7"])

        // Closes the bound dialog before the entry is opened again for unbinding.
        tap(R.string.ok)
        openEntry(zone)
        tap(R.string.line_binding_unbind)
        waitFor { zone.getString(R.string.line_binding_unbound) in AppHost.dialogTexts() }
        assertTrue(server.state.lineBinding.bindings.isEmpty())
        assertFalse("line-token-7" in server.state.register.socialMembers)
    }

    @Test
    fun withoutAgreeingToThePolicyNothingIsBound() {
        val zone = openMemberZone()
        openPolicy(zone)
        tap(R.string.line_binding_bind)
        AppHost.follow(zone)
        assertFalse(server.calls().toString(), "BindLineMember" in server.calls())
        assertTrue(server.state.lineBinding.bindings.isEmpty())
    }

    @Test
    fun lineAccountOfAnotherMemberIsRefused() {
        // U77, the user id the sign-in gives, is already bound to member 502.
        server.state.lineBinding.bindings["502"] = mapOf("LineUid" to "U77", "AccessToken" to "other", "Email" to "")
        val zone = openMemberZone()
        openPolicy(zone)
        inDialog(AppCompatCheckBox::class.java)!!.performClick()
        tap(R.string.line_binding_bind)
        waitFor { "This LINE account is bound to another member." in AppHost.dialogTexts() }
        assertFalse("501" in server.state.lineBinding.bindings)
        // Once the other member lets the account go, trying again binds it.
        server.state.lineBinding.bindings.remove("502")
        tap(R.string.line_binding_retry)
        waitFor { zone.getString(R.string.line_binding_bound, "Mei on LINE") in AppHost.dialogTexts() }
        assertEquals("U77", server.state.lineBinding.bindings["501"]!!["LineUid"])
    }

    @Test
    fun cancelledLineSignInAsksTheServerNothing() {
        // With no access token the sign-in yields no account, so the unbind tap must reach neither
        // the server nor a failure message.
        LineAccountStandIn.accessToken = null
        val zone = openMemberZone()
        openEntry(zone)
        tap(R.string.line_binding_unbind)
        AppHost.follow(zone)
        assertFalse(server.calls().toString(), "BindLineMember" in server.calls())
        assertFalse(zone.getString(R.string.line_binding_failed) in AppHost.dialogTexts())
    }

    @Test
    fun unbindingAnAccountThatIsNotBoundIsRefused() {
        val zone = openMemberZone()
        openEntry(zone)
        // Nothing is bound to member 501, so the server refuses the unbind.
        tap(R.string.line_binding_unbind)
        waitFor { "This LINE account is not bound to you." in AppHost.dialogTexts() }
    }

    @Test
    fun shopWithoutLineChannelShowsNoEntry() {
        // An empty channel id; the member zone still loads, which the first assertion shows, so
        // the missing entry is not a loading gap.
        server.state.lineChannelId = ""
        val zone = openMemberZone()
        assertTrue(zone.getString(R.string.frontend_common_my_cytero) in AppHost.texts(zone))
        assertFalse(zone.getString(R.string.line_binding_entry) in AppHost.texts(zone))
    }
}
