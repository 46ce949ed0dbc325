/*
 * Drives the member card manager through the app's own screens against a ShopServer whose state
 * each test fills in before logging in. Each test then checks both what the screens show and how
 * the server's card lists changed. Tests seed cards.bound, cards.unbound, cards.operations or
 * vipSettings first, then call AppHost.logIn, open the manager, tap views and call AppHost.follow
 * before asserting. openBindPage, openCardsWithPoints and openRemovableCards each bundle the
 * seeding and opening for one group of tests. transferAction and removeAction find a card's row by
 * the text of its card_code view. Some tests change server state after a screen or popup is shown
 * and before confirming, so the confirm meets a server answer that differs from what the screen
 * showed.
 */
package app.member

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.data.model.brivanor.MembershipCardOperationValidateRule
import com.torlanix.nineyirouter.NyRouterCore
import java.math.BigDecimal
import membercard.memberCardManagerRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.MemberCardApi
import shopserver.ShopServer

/** The member card manager, opened by the member tab's member card tile after the member logs in, lists the member's cards from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberCardManagerTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server and its
     * own state.
     */
    private val server = ShopServer.start()
    /**
     * A shortcut to the server's card state. Tests seed it before opening a screen and read it
     * back afterwards, usually as cards.bound mapped to codes.
     */
    private val cards = server.state.memberCards

    @Before
    fun setUp() {
        // Both the server and the router context are set before any screen opens, since every test
        // here navigates.
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // The single member account on the server, keyed by phone number, with its password and
        // MemberId.
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
        // Card kinds give the titles that rows show: a Card made with kind 1 is expected as "Gold
        // card", and one made with kind 2 as "Store card".
        cards.kinds[1] = mapOf("Title" to "Gold card")
        cards.kinds[2] = mapOf("Title" to "Store card")
    }

    @After
    fun stopServer() = server.close()

    /**
     * Opens the manager the way the member tab's tile does, passing no check on the screen's
     * texts.
     */
    private fun openCardManager(): Activity = FromStart.memberCardManager(server)

    /** From the program's start: the member tab's member card tile opens the card manager. */
    @Test
    fun memberSeesTheirCards() {
        // Card A holds 120 points and 500 stored value. B keeps the defaults, which the screen is
        // expected to show as NT$0.
        cards.bound += MemberCardApi.Card("A100200300", 1).apply { point = BigDecimal(120); storedValue = BigDecimal(500) }
        cards.bound += MemberCardApi.Card("B200300400", 2)
        // Both settings are switched on so that rows carry the points and stored-value texts the
        // last assert looks for.
        server.state.vipSettings["IsShowLoyaltyPointInfo"] = true
        server.state.vipSettings["IsEnableStoredValue"] = true
        AppHost.logIn()
        // Passes a check that the screen's texts include B200300400, the last card seeded.
        val screen = FromStart.memberCardManager(server) { "B200300400" in AppHost.texts(it) }
        assertTrue(screen.javaClass.name, screen is MemberCardManagerActivity)
        val texts = AppHost.texts(screen)
        // Builds the points text from the same resource with "120", so the assert does not hang on
        // the resource's wording.
        val points = screen.getString(R.string.member_card_point_value, "120")
        // containsAll ignores order, so this checks that both rows are present, not which comes
        // first.
        assertTrue(texts.toString(), texts.containsAll(listOf("Gold card", "A100200300", points, "NT$500", "Store card", "B200300400", "NT$0")))
    }

    @Test
    fun bindActionOpensTheBindCardPage() {
        cards.bound += MemberCardApi.Card("A100200300", 1)
        // A Binding operation is seeded so the bind action has something to open. The rule value
        // "10" matches the ten-character codes used in these tests.
        cards.operations += mapOf(
            "OperationType" to MembershipCardOperationType.Binding.name,
            "RuleType" to MembershipCardOperationValidateRule.SuffixMembershipCardCode.name,
            "RuleTypeValue" to "10",
            "EnablePointsTransferPopup" to true,
        )
        AppHost.logIn()
        val screen = openCardManager() as MemberCardManagerActivity
        screen.requireViewById<View>(R.id.bind_member_card).performClick()
        // The page the click leads to is still a MemberCardManagerActivity; only the fragment in
        // content_frame changes to the bind fragment.
        val page = AppHost.follow(screen)
        val shown = (page as MemberCardManagerActivity).supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(shown?.javaClass?.name, shown is MemberBindCardFragment)
        assertTrue(page.requireViewById<View>(R.id.card_code_input).isShown)
    }

    /** The bind page, opened by the card manager's bind action, where card codes are ten characters long. */
    private fun openBindPage(): MemberCardManagerActivity {
        // Card C is seeded as unbound so a bind by its code has a card to find, while A is already
        // bound.
        cards.bound += MemberCardApi.Card("A100200300", 1)
        cards.unbound += MemberCardApi.Card("C300400500", 2)
        cards.operations += mapOf(
            "OperationType" to MembershipCardOperationType.Binding.name,
            "RuleType" to MembershipCardOperationValidateRule.SuffixMembershipCardCode.name,
            "RuleTypeValue" to "10",
            "EnablePointsTransferPopup" to true,
        )
        AppHost.logIn()
        val screen = openCardManager() as MemberCardManagerActivity
        screen.requireViewById<View>(R.id.bind_member_card).performClick()
        return AppHost.follow(screen) as MemberCardManagerActivity
    }

    /**
     * Types a code and taps bind. Callers check the outcome after follow returns, whether that is
     * the field's error text, a popup or the lists.
     */
    private fun bind(screen: MemberCardManagerActivity, code: String) {
        screen.requireViewById<EditText>(R.id.card_code_input).setText(code)
        screen.requireViewById<View>(R.id.bind_card).performClick()
        AppHost.follow(screen)
    }

    @Test
    fun cardBoundByItsCodeJoinsTheList() {
        val screen = openBindPage()
        bind(screen, "C300400500")
        // The newly bound card C is appended after A in the server's bound list.
        assertEquals(listOf("A100200300", "C300400500"), cards.bound.map { it.code })
        val shown = screen.supportFragmentManager.findFragmentById(R.id.content_frame)
        // After a successful bind, content_frame switches back to the list fragment, which now
        // shows C's row.
        assertTrue(shown?.javaClass?.name, shown is MemberCardManagerFragment)
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Store card", "C300400500")))
        assertEquals(screen.getString(R.string.member_card_manager_bind_card_success_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun codeOfTheWrongLengthIsNotSent() {
        val screen = openBindPage()
        // Five characters against the ten-character rule. The error shows under the field and
        // cards.unbound still holds only C.
        bind(screen, "C3004")
        assertEquals(screen.getString(R.string.member_bind_card_code_length_error), screen.requireViewById<TextView>(R.id.card_code_error).text.toString())
        assertEquals(listOf("C300400500"), cards.unbound.map { it.code })
    }

    @Test
    fun codeTheShopDoesNotKnowShowsTheBindFailurePopup() {
        val screen = openBindPage()
        // X999999999 has the right length but is in neither list. The server refuses it, the fail
        // popup opens under the tag NormalCustomDialog, and the bind fragment stays shown.
        bind(screen, "X999999999")
        val popup = screen.supportFragmentManager.findFragmentByTag("NormalCustomDialog") as DialogFragment
        val texts = AppHost.texts(popup.requireView())
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.member_card_manager_bind_card_fail_popup_title)))
        val shown = screen.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(shown?.javaClass?.name, shown is MemberBindCardFragment)
    }

    @Test
    fun cardMadeTheDefaultComesFirstAtTheShop() {
        cards.bound += MemberCardApi.Card("A100200300", 1)
        cards.bound += MemberCardApi.Card("B200300400", 2)
        AppConfig2.setMembershipCardEnabled(true) // the shop's member card setting, as the loyalty point page stores it: cards show their barcode
        AppHost.logIn()
        val screen = openCardManager()
        val list = screen.requireViewById<RecyclerView>(R.id.card_list)
        // Picks B's row by its code text among the list's current children; first throws if no
        // laid-out row shows that code.
        val rowB = (0 until list.childCount).map { list.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.card_code).text == "B200300400" }
        // The reset makes the toast count in follow's condition count only toasts that come after
        // this tap.
        ShadowToast.reset()
        rowB.requireViewById<View>(R.id.member_card_layout).performClick()
        AppHost.follow(screen) { ShadowToast.shownToastCount() > 0 }
        assertEquals(screen.getString(R.string.card_default_success), ShadowToast.getTextOfLatestToast())
        // Making B the default moves it to the front of the server's bound list: B, then A.
        assertEquals(listOf("B200300400", "A100200300"), cards.bound.map { it.code })
    }

    /** The card A100200300 (default, no points) and B200300400 (120 points), points transferable between them. */
    private fun openCardsWithPoints(): MemberCardManagerActivity {
        cards.bound += MemberCardApi.Card("A100200300", 1)
        // Only B holds points, 120 of them. A starts with none, so only B can send points.
        cards.bound += MemberCardApi.Card("B200300400", 2).apply { point = BigDecimal(120) }
        cards.operations += mapOf("OperationType" to MembershipCardOperationType.TransferPoint.name)
        server.state.vipSettings["IsShowLoyaltyPointInfo"] = true
        AppHost.logIn()
        return openCardManager() as MemberCardManagerActivity
    }

    /** The transfer-points row of the card [code] (it takes taps only while the card's points can move). */
    private fun transferAction(screen: Activity, code: String): View {
        val list = screen.requireViewById<RecyclerView>(R.id.card_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.card_code).text == code }
        return row.requireViewById(R.id.point_transfer_layout)
    }

    /** Opens the transfer sheet from the card B200300400 and confirms the card it offers. */
    private fun transferFromCardB(screen: MemberCardManagerActivity): View {
        transferAction(screen, "B200300400").performClick()
        AppHost.follow(screen)
        // The sheet is found by its fragment tag; requireView throws if the sheet has no view yet.
        val sheet = (screen.supportFragmentManager.findFragmentByTag("CardPointTransferBottomSheet") as DialogFragment).requireView()
        // Confirms with whatever the sheet has selected, since no radio button is tapped first.
        sheet.requireViewById<View>(R.id.confirm_transfer).performClick()
        AppHost.follow(screen)
        return sheet
    }

    @Test
    fun pointsMoveToTheCardChosenOnTheTransferSheet() {
        val screen = openCardsWithPoints()
        // Before the transfer, A has no points, so its transfer row has no click listener.
        assertFalse(transferAction(screen, "A100200300").hasOnClickListeners())
        val sheet = transferFromCardB(screen)
        assertEquals("120", sheet.requireViewById<TextView>(R.id.transfer_point_amount).text.toString())
        val offered = sheet.requireViewById<RadioGroup>(R.id.card_options)
        // The only card offered is A, labelled by its kind title followed by its code.
        assertEquals(listOf("Gold card A100200300"), (0 until offered.childCount).map { (offered.getChildAt(it) as RadioButton).text.toString() })
        // cards.bound[0] is A, so all 120 points now sit on A. The next two asserts show the rows
        // swapping which one takes taps.
        assertEquals(BigDecimal(120), cards.bound[0].point)
        assertTrue(transferAction(screen, "A100200300").hasOnClickListeners())
        assertFalse(transferAction(screen, "B200300400").hasOnClickListeners())
        assertEquals(screen.getString(R.string.member_card_manager_transfer_point_success_title), ShadowToast.getTextOfLatestToast())
        // After the sheet closes, the action bar title is back to the manager's own title.
        assertEquals(screen.getString(R.string.member_card_manager_title), screen.supportActionBar!!.title)
    }

    @Test
    fun cardWhosePointsAreGoneIsToldTheTransferFailed() {
        val screen = openCardsWithPoints()
        // B's points are zeroed on the server after the screen showed 120. The confirm then meets
        // a card with nothing to move, and an AlertDialog carries the fail message.
        cards.bound[1].point = BigDecimal.ZERO
        transferFromCardB(screen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.member_card_manager_transfer_point_fail), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun transferToACardNoLongerBoundIsToldTheSystemIsBusy() {
        val screen = openCardsWithPoints()
        // A is taken off the bound list before confirming, so the target card is gone. A busy
        // toast appears, and B, now bound[0], keeps its 120 points.
        cards.bound.removeAt(0)
        transferFromCardB(screen)
        assertEquals(screen.getString(R.string.alert_system_busy), ShadowToast.getTextOfLatestToast())
        assertEquals(BigDecimal(120), cards.bound[0].point)
    }

    /** The cards A100200300 (default) and B200300400, which the member may remove; with [transfer] B holds 120 points, offered to move first. */
    private fun openRemovableCards(transfer: Boolean): MemberCardManagerActivity {
        cards.bound += MemberCardApi.Card("A100200300", 1)
        cards.bound += MemberCardApi.Card("B200300400", 2).apply { if (transfer) point = BigDecimal(120) }
        // EnablePointsTransferPopup follows transfer and decides which popup the remove action
        // opens: NormalCustomDialog when false, UnbindAndTransferPointMemberCardPopup when true,
        // as the tests below use them.
        cards.operations += mapOf("OperationType" to MembershipCardOperationType.Remove.name, "EnablePointsTransferPopup" to transfer)
        AppHost.logIn()
        return openCardManager() as MemberCardManagerActivity
    }

    /** Taps the remove action on the row of the card [code] and returns the popup that asks. */
    private fun removeAction(screen: MemberCardManagerActivity, code: String, tag: String): View {
        val list = screen.requireViewById<RecyclerView>(R.id.card_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.card_code).text == code }
            .requireViewById<View>(R.id.delete).performClick()
        // The condition holds only once a DialogFragment with that tag has a view, so the
        // requireView on the next line has one to return.
        AppHost.follow(screen) { (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun removedCardLeavesTheList() {
        val screen = openRemovableCards(transfer = false)
        val popup = removeAction(screen, "B200300400", "NormalCustomDialog")
        assertTrue(AppHost.texts(popup).contains(screen.getString(R.string.member_card_manager_unbind_popup_title)))
        popup.requireViewById<View>(R.id.positive_btn).performClick()
        AppHost.follow(screen) { "B200300400" !in AppHost.texts(it) }
        assertEquals(listOf("A100200300"), cards.bound.map { it.code })
        // Confirming moves B from bound to unbound on the server.
        assertEquals(listOf("B200300400"), cards.unbound.map { it.code })
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), "A100200300" in texts && "B200300400" !in texts)
        val success = screen.supportFragmentManager.findFragmentByTag("NormalCustomDialog") as DialogFragment
        // The success popup's texts are exactly its title and the OK label, in that order.
        assertEquals(listOf(screen.getString(R.string.member_card_manager_unbind_success_popup_title), screen.getString(R.string.ok)), AppHost.texts(success.requireView()))
    }

    @Test
    fun cardTheShopWillNotUnbindStaysWithTheUnbindFailurePopup() {
        val screen = openRemovableCards(transfer = false)
        val popup = removeAction(screen, "B200300400", "NormalCustomDialog")
        // The bound list is reversed between opening the popup and confirming. The confirm is then
        // refused, the fail popup appears, and bound keeps the order B, A.
        cards.bound.reverse()
        popup.requireViewById<View>(R.id.positive_btn).performClick()
        // The condition holds only for a NormalCustomDialog view other than the confirm popup's,
        // so it waits for the fail popup that took the same tag.
        AppHost.follow(screen) { (screen.supportFragmentManager.findFragmentByTag("NormalCustomDialog") as? DialogFragment)?.view?.let { it != popup } == true }
        val fail = (screen.supportFragmentManager.findFragmentByTag("NormalCustomDialog") as DialogFragment).requireView()
        assertTrue(AppHost.texts(fail).contains(screen.getString(R.string.member_card_manager_unbind_fail_popup_title)))
        assertEquals(listOf("B200300400", "A100200300"), cards.bound.map { it.code })
    }

    @Test
    fun removedCardsPointsMoveToTheDefaultCardFirst() {
        val screen = openRemovableCards(transfer = true)
        val popup = removeAction(screen, "B200300400", "UnbindAndTransferPointMemberCardPopup")
        ShadowToast.reset()
        popup.requireViewById<View>(R.id.unbind_and_transfer_btn).performClick()
        // The reset before the tap makes any toast counted here one that comes from the
        // unbind-and-transfer.
        AppHost.follow(screen) { ShadowToast.shownToastCount() > 0 }
        assertEquals(listOf("A100200300"), cards.bound.map { it.code })
        // B leaves the bound list, and its 120 points land on A, now the only bound card.
        assertEquals(BigDecimal(120), cards.bound[0].point)
        assertEquals(screen.getString(R.string.member_card_manager_transfer_point_success), ShadowToast.getTextOfLatestToast())
        val success = screen.supportFragmentManager.findFragmentByTag("MemberCardOperationSuccessPopup") as DialogFragment
        val dialog = success.requireDialog() as android.app.AlertDialog
        // The message is built from the 120 points moved and the target's kind title and code.
        assertEquals(screen.getString(R.string.member_card_manager_transfer_point_success_popup_message, "120", "Gold card", "A100200300"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // B's row is still shown while the success dialog is up. It leaves the list only after the
        // positive button is pressed.
        assertTrue("B200300400" in AppHost.texts(screen))
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.follow(screen) { "B200300400" !in AppHost.texts(it) }
        assertTrue("A100200300" in AppHost.texts(screen))
    }

    @Test
    fun cardUnboundWithItsPointsSaysSoAndLeavesTheListOnOk() {
        val screen = openRemovableCards(transfer = true)
        // A plain unbind from the transfer popup. The message names B's kind, its code and the 120
        // points it still holds.
        removeAction(screen, "B200300400", "UnbindAndTransferPointMemberCardPopup").requireViewById<View>(R.id.unbind_btn).performClick()
        AppHost.follow(screen) { screen.supportFragmentManager.findFragmentByTag("MemberCardOperationSuccessPopup") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("MemberCardOperationSuccessPopup") as DialogFragment).requireDialog() as android.app.AlertDialog
        assertEquals(screen.getString(R.string.member_card_manager_unbind_success_popup_message, "Store card", "B200300400", "120"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("A100200300"), cards.bound.map { it.code })
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.follow(screen) { "B200300400" !in AppHost.texts(it) }
    }

    @Test
    fun cardWhosePointsCannotMoveStaysBound() {
        val screen = openRemovableCards(transfer = true)
        val popup = removeAction(screen, "B200300400", "UnbindAndTransferPointMemberCardPopup")
        // B's points are zeroed after the popup opened. The unbind-and-transfer is then refused,
        // both cards stay bound in their order, and a busy toast appears.
        cards.bound[1].point = BigDecimal.ZERO
        ShadowToast.reset()
        popup.requireViewById<View>(R.id.unbind_and_transfer_btn).performClick()
        AppHost.follow(screen) { ShadowToast.shownToastCount() > 0 }
        assertEquals(listOf("A100200300", "B200300400"), cards.bound.map { it.code })
        assertEquals(screen.getString(R.string.alert_system_busy), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun memberWithoutCardsIsToldTheSystemIsBusy() {
        // No cards are seeded. Opening the manager gives a busy toast and no row text starting
        // with A1.
        AppHost.logIn()
        val screen = openCardManager()
        assertEquals(screen.getString(R.string.alert_system_busy), ShadowToast.getTextOfLatestToast())
        assertFalse(AppHost.texts(screen).any { it.startsWith("A1") })
    }

    @Test
    fun visitorIsSentToLoginInsteadOfTheCards() {
        cards.bound += MemberCardApi.Card("A100200300", 1)
        // Routes straight to the manager with no member logged in. The screen that starts is not
        // the manager but one showing the phone input id_et_phone.
        MemberCardManagerActivityArgs(false).memberCardManagerRoute().navigate(AppHost.app, null)
        val screen = AppHost.followStarted()
        assertFalse(screen.javaClass.name, screen is MemberCardManagerActivity)
        assertTrue(screen.findViewById<View>(R.id.id_et_phone)?.isShown == true)
    }
}
