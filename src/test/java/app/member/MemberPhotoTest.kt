/*
 * Tests the member photo flow on the member tab. Tapping the photo opens a popup with camera,
 * gallery and delete options, whose picks leave through started intents and come back through
 * receiveResult. A picked image opens PhotoEditActivity, which Robolectric builds from the intent
 * the tab started. The editor's first menu item uploads the image, and the server then stores an
 * AvatarUrl on the member. Failures are made by clearing server.state.signedInMemberId before the
 * server is asked, and the tests check the toast and the stored AvatarUrl.
 */
package app.member

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.FromStart
import com.torlanix.R
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The member's photo on the member zone's small card: picked, placed in the editor and uploaded, or removed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MemberPhotoTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        // Each test starts with a member signed in on this test's server.
        FromStart.signedInMember(server)
    }

    @After
    fun stopServer() = server.close()

    /** Taps the member's photo and returns the popup's option views: camera, gallery, delete. */
    private fun photoOptions(zone: Activity): List<TextView> {
        zone.requireViewById<android.view.View>(R.id.brivanor_small_card_photo).performClick()
        // The popup is the latest dialog shown. The ids come in camera, gallery, delete order, so
        // callers use index 1 for gallery and 2 for delete.
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        return listOf(R.id.brivanor_photo_edit_camera, R.id.brivanor_photo_edit_gallery, R.id.brivanor_photo_edit_delete)
            .map { popup.findViewById<TextView>(it)!! }
    }

    /** Picks [picked] from the gallery and opens the photo editor that the member zone starts for it. */
    private fun pickFromGallery(zone: Activity, picked: Uri): PhotoEditActivity {
        photoOptions(zone)[1].performClick()
        // Takes the pick intent off the app's started-activity queue and answers it with the
        // picked uri as its data.
        val pick = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(zone).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val edit = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, edit.component!!.className)
        // Builds the editor from the exact intent the tab started, so it gets whatever extras the
        // tab put in.
        return Robolectric.buildActivity(PhotoEditActivity::class.java, edit).setup().get()
    }

    private fun pictureFile(): Uri {
        val file = File(AppHost.app.cacheDir, "picked.png")
        // A 40 by 30 bitmap of one colour, written as PNG into the cache dir, gives the editor a
        // real file to load.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun pickedPhotoIsUploadedAndShownAsTheMembersPhoto() {
        val zone = FromStart.memberTab()
        // The member has no photo yet, so the delete option has no click listener.
        assertFalse(photoOptions(zone)[2].hasOnClickListeners())
        val editor = pickFromGallery(zone, pictureFile())
        // Menu.FIRST is the item the test uses to upload; clickMenuItem returning true means the
        // editor handled it.
        assertTrue(shadowOf(editor).clickMenuItem(Menu.FIRST))
        AppHost.follow(editor)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val avatar = server.state.members["0912345678"]!!["AvatarUrl"]!!
        // The server stores a file path ending in member_photo.jpg, and that file must be
        // non-empty.
        assertTrue(avatar, avatar.endsWith("member_photo.jpg") && File(Uri.parse(avatar).path!!).length() > 0)

        // Hands the editor's OK result back to the tab. After that the tab calls
        // CheckMemberPhotoUpload and delete becomes tappable.
        shadowOf(zone).receiveResult(editor.intent, Activity.RESULT_OK, null)
        AppHost.follow(zone)
        assertTrue("CheckMemberPhotoUpload" in server.calls())
        assertTrue(photoOptions(zone)[2].hasOnClickListeners())
    }

    @Test
    fun photoThatTheShopDoesNotTakeIsToldAndNotShown() {
        val zone = FromStart.memberTab()
        val editor = pickFromGallery(zone, pictureFile())
        // A blank signedInMemberId makes the server refuse the upload. The result is a failure
        // toast, RESULT_CANCELED, and no AvatarUrl on the member.
        server.state.signedInMemberId = ""
        shadowOf(editor).clickMenuItem(Menu.FIRST)
        AppHost.follow(editor)
        assertEquals(editor.getString(R.string.brivanor_photo_upload_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals(null, server.state.members["0912345678"]!!["AvatarUrl"])
    }

    @Test
    fun memberRemovesTheirPhotoAndAFailedRemovalIsToldSo() {
        // Gives the member a photo first so the delete option is active.
        server.state.members["0912345678"] = server.state.members["0912345678"]!! + ("AvatarUrl" to pictureFile().toString())
        val zone = FromStart.memberTab()
        server.state.signedInMemberId = ""
        photoOptions(zone)[2].performClick()
        AppHost.follow(zone)
        assertEquals(zone.getString(R.string.brivanor_photo_delete_failed), ShadowToast.getTextOfLatestToast())

        // Restoring 501 lets the second delete through, after which the server stores an empty
        // AvatarUrl.
        server.state.signedInMemberId = "501"
        photoOptions(zone)[2].performClick()
        AppHost.follow(zone)
        assertEquals("", server.state.members["0912345678"]!!["AvatarUrl"])
    }

    @Test
    fun cameraOptionAsksTheCameraAndACancelledShotOpensNoEditor() {
        val zone = FromStart.memberTab()
        photoOptions(zone)[0].performClick()
        val shot = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // After a cancelled capture, no editor is started, so the started-activity queue is empty.
        shadowOf(zone).receiveResult(shot, Activity.RESULT_CANCELED, null)
        AppHost.follow(zone)
        assertEquals(null, shadowOf(AppHost.app).nextStartedActivity)
    }
}
