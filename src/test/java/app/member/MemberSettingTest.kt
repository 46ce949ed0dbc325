/*
 * Tests the profile settings screen reached from the member tab. It covers the member's data
 * loaded into input fields, changes to name and birthday, and saving them to the server.
 * openSettings finds the entry by its label and climbs parents to the first view with a click
 * listener. field finds an input by its hint, and save finds the button by its label. The failure
 * cases clear signedInMemberId before opening, or close the server before saving.
 */
package app.member

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.brivanor.ui.MaskEditText
import com.torlanix.ui.TorlaNixInputView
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The member's profile settings, opened from the member zone's member-data entry: the member's data shown and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberSettingTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        // The extra Email entry gives the email field a value to show.
        FromStart.signedInMember(server, "Email" to "mei@example.com")
    }

    @After
    fun stopServer() = server.close()

    private fun openSettings(): Activity {
        val zone = FromStart.memberTab()
        val entry = zone.getString(R.string.brivanor_memberdata)
        // The reset means the later toast asserts see only toasts raised from here on.
        ShadowToast.reset()
        var row: View = AppHost.find(zone, TextView::class.java) { it.text == entry }!!
        // The label TextView may not take clicks itself, so this walks up its parents to the row
        // that does.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return AppHost.followStarted()
    }

    /**
     * label is a string resource id, matched against each input's hint.
     */
    private fun field(activity: Activity, label: Int) =
        AppHost.find(activity, TorlaNixInputView::class.java) { it.getInputView().hint == activity.getString(label) }!!.getInputView()

    private fun save(settings: Activity) =
        AppHost.find(settings, Button::class.java) { it.text == settings.getString(R.string.member_setting_save) }!!

    @Test
    fun memberChangesTheirDataAndItIsSaved() {
        val settings = openSettings()
        assertEquals("Lin Mei", field(settings, R.string.member_setting_name).text.toString())
        assertEquals("mei@example.com", field(settings, R.string.member_setting_email).text.toString())

        field(settings, R.string.member_setting_name).setText("Lin Mei-Hua")
        AppHost.find(settings, MaskEditText::class.java)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 4 is May, and the field is expected to read
        // 1990-05-17.
        picker.datePicker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any posted work from the date callback before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990-05-17", AppHost.find(settings, MaskEditText::class.java)!!.text.toString())

        save(settings).performClick()
        AppHost.follow(settings)
        assertEquals(settings.getString(R.string.brivanor_fill_success), ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)
        val saved = server.state.members["0912345678"]!!
        assertEquals("Lin Mei-Hua", saved["FullName"])
        // The server keeps the new name under FullName and the birthday under Birthday, in the
        // same yyyy-MM-dd form the field showed.
        assertEquals("1990-05-17", saved["Birthday"])
    }

    @Test
    fun memberWhoseDataCannotBeLoadedIsToldSo() {
        // With no signed-in member id the load fails. A toast says so, and the name field stays
        // empty.
        server.state.signedInMemberId = ""
        val settings = openSettings()
        assertEquals(settings.getString(R.string.member_zone_load_failed), ShadowToast.getTextOfLatestToast())
        assertEquals("", field(settings, R.string.member_setting_name).text.toString())
    }

    @Test
    fun saveThatCannotReachTheShopKeepsTheScreenOpen() {
        val settings = openSettings()
        field(settings, R.string.member_setting_name).setText("Lin Mei-Hua")
        // Closing the server before saving makes the save fail with a network error toast. The
        // screen stays open and save is still enabled.
        server.close()
        save(settings).performClick()
        AppHost.follow(settings)
        assertFalse(settings.isFinishing)
        assertEquals(settings.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertTrue(save(settings).isEnabled)
    }
}
