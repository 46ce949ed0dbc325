/*
 * Drives the forgotten-card flow inside the card manager against a ShopServer that each test
 * instance starts and closes after its test. setUp seeds one member, one card kind, one bound
 * card, two unbound cards and the verify code operation whose hint the verify screen shows.
 * openForgetMemberCard adds the binding rule, logs in, and taps through the manager's bind page to
 * the forgotten-card page; openVerifyCode then taps that page's action. Every step goes through
 * act, which records the latest dialog first, so dialogShown only counts a popup raised by that
 * step. Tests then read the server's card state (sentCode, codesLeft, bound) to check what the app
 * asked for.
 */
package app.member

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.data.model.brivanor.MembershipCardOperationValidateRule
import com.torlanix.nineyirouter.NyRouterCore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.MemberCardApi
import shopserver.ShopServer

/**
 * A member who forgot a card: on the card manager (reached after login), the verify code screen
 * sends a code to the member's phone, the right code lists the member's unbound cards, and the
 * chosen ones are bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ForgottenMemberCardTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and state.
     */
    private val server = ShopServer.start()
    /**
     * Shortcut to the server's card state; tests change it before opening screens
     * (forgottenEnabled, codesLeft) or read it afterwards (sentCode, bound).
     */
    private val cards = server.state.memberCards

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
        cards.kinds[1] = mapOf("Title" to "Gold card")
        // The bound card's code is the sign that the manager's list has loaded, and it must still
        // be listed after binding.
        cards.bound += MemberCardApi.Card("A100200300", 1)
        // The two unbound cards are what a right code should find; typeCode takes C300400500
        // showing as proof that they arrived.
        cards.unbound += MemberCardApi.Card("C300400500", 1)
        cards.unbound += MemberCardApi.Card("D400500600", 1)
        // The hint is what the verify code screen shows as the member's phone, checked verbatim in
        // the first test.
        cards.operations += mapOf("OperationType" to MembershipCardOperationType.QuaneLorCode.name, "OperationHint" to "0912-***-678")
    }

    @After
    fun stopServer() = server.close()

    /** The verify code screen, opened by the forgotten-card page's action once the code is sent. */
    private fun openVerifyCode(): Activity {
        val screen = openForgetMemberCard()
        tap(screen, R.id.subtitle_text) { shownPage(it) is VerifyCodeFragment }
        return screen
    }

    /** The forgotten-card page, reached by the card manager's bind action and the bind page's forgotten-card link. */
    private fun openForgetMemberCard(): Activity {
        // Added before login and navigation, so the server already offers binding by card-code
        // suffix when the bind page asks for its operations.
        cards.operations += mapOf(
            "OperationType" to MembershipCardOperationType.Binding.name,
            "RuleType" to MembershipCardOperationValidateRule.SuffixMembershipCardCode.name,
        )
        AppHost.logIn()
        // Waits until the bound card's code is on screen, so the bind button is tapped on a loaded
        // list.
        val screen = FromStart.memberCardManager(server) { "A100200300" in AppHost.texts(it) }
        tap(screen, R.id.bind_member_card) { shownPage(it) is MemberBindCardFragment }
        // The page asks the shop whether it finds forgotten cards: its action is enabled, or a popup says no.
        tap(screen, R.id.forget_member_card) { shownPage(it) is ForgetMemberCardFragment && (shown(it, R.id.subtitle_text, enabled = true) || dialogShown()) }
        return screen
    }

    /**
     * Casts to MemberCardManagerActivity, so it throws on any other activity; returns null when
     * content_frame holds no fragment.
     */
    private fun shownPage(screen: Activity) =
        (screen as MemberCardManagerActivity).supportFragmentManager.findFragmentById(R.id.content_frame)

    /**
     * A missing view gives false. With enabled = true the view must also be enabled, so a shown
     * but disabled forgotten-card action does not count.
     */
    private fun shown(screen: Activity, id: Int, enabled: Boolean = false) =
        screen.findViewById<View>(id)?.let { it.isShown && (!enabled || it.isEnabled) } == true

    /**
     * Null until the first act; after that it holds the dialog that was latest when the last
     * action began.
     */
    private var dialogBefore: Dialog? = null

    /** Whether a popup that was not there before the last [act] shows. */
    private fun dialogShown() = ShadowDialog.getLatestDialog()?.let { it !== dialogBefore && it.isShowing } == true

    /** Runs [action] on the screen and follows it until [until] holds. */
    private fun act(screen: Activity, action: () -> Unit, until: (Activity) -> Boolean) {
        // Taken before the action runs, so a popup the action raises differs from it even if an
        // older one is still showing.
        dialogBefore = ShadowDialog.getLatestDialog()
        action()
        AppHost.follow(screen, until = until)
    }

    private fun tap(screen: Activity, id: Int, until: (Activity) -> Boolean) =
        act(screen, { screen.requireViewById<View>(id).performClick() }, until)

    /** Waits out the SMS countdown, then asks for the code again by SMS: the code's input shows again, or a popup. */
    private fun sendCodeBySms(screen: Activity) {
        // Advancing the main looper's clock by 31 seconds runs the countdown's delayed work; only
        // after that is the not-received button tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // The first tap only shows the resend button; the second is what asks the shop for a new
        // code.
        tap(screen, R.id.sms_not_receive_btn) { shown(it, R.id.resend_verify_code_btn) }
        // The popup branch covers a shop that refuses to send, as when codesLeft is 0.
        tap(screen, R.id.resend_verify_code_btn) { shown(it, R.id.verify_code_edit_text) || dialogShown() }
    }

    /** Types [code] and goes on: the cards found show, or the code is marked wrong. */
    private fun typeCode(screen: Activity, code: String) {
        // The code is set directly, with no key events.
        screen.requireViewById<EditText>(R.id.verify_code_edit_text).setText(code)
        // Either outcome ends the wait, so each test asserts which one happened.
        tap(screen, R.id.next_step_btn) { "C300400500" in AppHost.texts(it) || shown(it, R.id.invalid_code_view) }
    }

    @Test
    fun memberFindsForgottenCardsByVerifyCodeAndBindsThem() {
        val screen = openVerifyCode()
        assertEquals("0912-***-678", screen.requireViewById<TextView>(R.id.cellphone).text.toString())
        sendCodeBySms(screen)
        assertTrue(screen.requireViewById<View>(R.id.verify_code_edit_text).isShown)
        // sentCode is the code the server recorded as sent; the `!!` fails if no code was sent.
        typeCode(screen, cards.sentCode!!)
        val found = AppHost.texts(screen)
        assertTrue(found.toString(), found.containsAll(listOf("C300400500", "D400500600")))
        // Binding returns to the manager's list, and the wait holds until all three codes are
        // listed there.
        tap(screen, R.id.bind_forgotten_cards) { shownPage(it) is MemberCardManagerFragment && AppHost.texts(it).containsAll(listOf("A100200300", "C300400500", "D400500600")) }
        assertEquals(screen.getString(R.string.member_card_manager_bind_card_success_message), ShadowToast.getTextOfLatestToast())
        // Sorted so that the order in which the server stored the bindings does not matter.
        assertEquals(listOf("A100200300", "C300400500", "D400500600"), cards.bound.map { it.code }.sorted())
        val list = AppHost.texts(screen)
        assertTrue(list.toString(), list.containsAll(listOf("A100200300", "C300400500", "D400500600")))
    }

    @Test
    fun aWrongCodeIsMarkedAndFindsNoCards() {
        val screen = openVerifyCode()
        sendCodeBySms(screen)
        // Always differs from the sent code: if the server sent "1234", "4321" is typed, otherwise
        // "1234".
        typeCode(screen, if (cards.sentCode == "1234") "4321" else "1234")
        assertTrue(screen.requireViewById<View>(R.id.invalid_code_view).isShown)
        assertFalse(AppHost.texts(screen).contains("C300400500"))
    }

    @Test
    fun aCodeByVoiceCallHoldsBothSendButtonsUntilItsCountdownEnds() {
        val screen = openVerifyCode()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        tap(screen, R.id.sms_not_receive_btn) { shown(it, R.id.verify_code_by_voice_btn) }
        // The voice button raises a confirming popup first; android.R.id.button1 is its positive
        // button.
        tap(screen, R.id.verify_code_by_voice_btn) { dialogShown() }
        act(screen, { ShadowDialog.getLatestDialog()!!.findViewById<View>(android.R.id.button1)!!.performClick() }) { shown(it, R.id.verify_code_countdown_timer) }
        // Opening the verify page leaves 4 codes, as the forgotten-card test shows, so the voice
        // call brings this to 3.
        assertEquals(3, cards.codesLeft)
        assertFalse(screen.requireViewById<View>(R.id.resend_verify_code_btn).isEnabled)
        assertFalse(screen.requireViewById<View>(R.id.verify_code_by_voice_btn).isEnabled)
        assertTrue(screen.requireViewById<View>(R.id.verify_code_countdown_timer).isShown)
        // A second 31-second advance ends the voice countdown, and the resend button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(screen.requireViewById<View>(R.id.resend_verify_code_btn).isEnabled)
    }

    @Test
    fun noMoreCodesThanTheShopAllowsAreSent() {
        val screen = openVerifyCode()
        // The code sent on opening; after the refused resend it must be unchanged.
        val sent = cards.sentCode
        // Set after the first code was sent, so only the resend meets the limit.
        cards.codesLeft = 0
        sendCodeBySms(screen)
        val texts = AppHost.dialogTexts()
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.forget_member_card_verify_code_limit_popup_title)))
        assertEquals(sent, cards.sentCode)
    }

    @Test
    fun forgottenCardPageSendsTheVerifyCodeToTheMembersPhone() {
        val screen = openForgetMemberCard()
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is ForgetMemberCardFragment)
        assertTrue(screen.requireViewById<View>(R.id.subtitle_text).isEnabled)
        tap(screen, R.id.subtitle_text) { shownPage(it) is VerifyCodeFragment }
        // One code was sent by the tap, leaving 4.
        assertEquals(4, cards.codesLeft)
        assertTrue(cards.sentCode != null)
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is VerifyCodeFragment)
        assertTrue(screen.requireViewById<View>(R.id.verify_code_edit_text).isShown)
    }

    @Test
    fun backLeadsFromTheVerifyCodePageThroughTheForgottenCardPageToTheBindPage() {
        val screen = openVerifyCode() as MemberCardManagerActivity
        // Back on the verify page raises a confirming popup instead of leaving, so the page is
        // still the verify page.
        act(screen, { screen.onBackPressedDispatcher.onBackPressed() }) { dialogShown() }
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is VerifyCodeFragment)
        // Confirming leaves for the forgotten-card page; the wait holds until its action is
        // enabled.
        act(screen, { ShadowDialog.getLatestDialog()!!.findViewById<View>(android.R.id.button1)!!.performClick() }) { shown(it, R.id.subtitle_text, enabled = true) }
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is ForgetMemberCardFragment)
        // A second back reaches the bind page, shown by its card code input.
        act(screen, { screen.onBackPressedDispatcher.onBackPressed() }) { shown(it, R.id.card_code_input) }
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is MemberBindCardFragment)
        assertTrue(screen.requireViewById<View>(R.id.card_code_input).isShown)
    }

    @Test
    fun forgottenCardPageWhereTheShopDoesNotOfferItSaysTheProcessStopped() {
        // Set before opening, so openForgetMemberCard's wait ends on the popup branch with the
        // action disabled.
        cards.forgottenEnabled = false
        val screen = openForgetMemberCard()
        assertFalse(screen.requireViewById<View>(R.id.subtitle_text).isEnabled)
        val texts = AppHost.dialogTexts()
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.forget_member_card_proccess_interrupt)))
    }

    @Test
    fun forgottenCardPageOverTheCodeLimitSaysSo() {
        // Set before opening, so the page loads with its action enabled and the refusal only comes
        // on the tap.
        cards.codesLeft = 0
        val screen = openForgetMemberCard()
        tap(screen, R.id.subtitle_text) { dialogShown() }
        val texts = AppHost.dialogTexts()
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.forget_member_card_verify_code_limit_popup_title)))
        // sentCode stays null because no code was sent, and the page does not move on.
        assertEquals(null, cards.sentCode)
        assertTrue(shownPage(screen)?.javaClass?.name, shownPage(screen) is ForgetMemberCardFragment)
    }
}
