/*
 * Takes a picked image URI, shows it under a circular mask, and uploads the member photo on Done.
 * onCreate decodes the URI into a bitmap held in photo, and a failed decode toasts and cancels.
 * The Done menu item calls finishWith. That crops the centre square and writes a JPEG off the main
 * thread, then uploads it with the member id. Only an API0001 return code sets RESULT_OK. Contract
 * turns that result into true or false.
 */
package com.torlanix.brivanor.v3.photoedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import app.api2.startUploadMemberPhoto
import app.binding.PhotoEditorBinding
import com.torlanix.R
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.custom.IconTextView
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

/**
 * Shows the picked photo (the intent's data) under the circle that becomes the member's photo; its confirm cuts the
 * photo to that square, saves it and uploads it as the member's photo. The result is OK once the upload is taken.
 */
class PhotoEditActivity : NyBaseActionBarActivity() {
    enum class EditResult { Done, Cancel }

    lateinit var binding: PhotoEditorBinding
    /**
     * Stays null until a decode succeeds. While it is null, Done acts like Cancel.
     */
    private var photo: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_editor)
        // The binding is built by hand from ids after setContentView. A missing id throws.
        binding = PhotoEditorBinding(requireViewById<ConstraintLayout>(R.id.photo_editor_root),
            requireViewById<IconTextView>(R.id.photo_editor_close), requireViewById<TextView>(R.id.photo_editor_title),
            requireViewById<PhotoEditorOverlay>(R.id.photo_editor_overlay), requireViewById<ImageView>(R.id.photo_editor_image),
            requireViewById<TextView>(R.id.photo_editor_hint))
        binding.iconText.setOnClickListener { finishWith(EditResult.Cancel) }
        // Open and decode errors are logged and become null. decodeStream also returns null for
        // data it cannot decode.
        photo = runCatching { intent.data?.let { uri -> contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) } }
            .onFailure(ErrorLogger::log).getOrNull()
        if (photo == null) {
            Toast.makeText(this, R.string.brivanor_photo_upload_failed, Toast.LENGTH_LONG).show()
            // Finishes from onCreate with RESULT_CANCELED.
            finishWith(EditResult.Cancel)
        } else binding.photoImage.setImageBitmap(photo)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.photo_edit_done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != Menu.FIRST) return super.onOptionsItemSelected(item)
        finishWith(EditResult.Done)
        return true
    }

    /** Cancel closes the editor; Done saves and uploads the photo first, and tells the member when that fails. */
    fun finishWith(result: EditResult) {
        // A local copy keeps the same bitmap through the coroutine.
        val picked = photo
        if (result == EditResult.Cancel || picked == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // Runs in lifecycleScope, so destroying the activity cancels it before setResult.
        lifecycleScope.launch {
            val uploaded = try {
                val file = withContext(Dispatchers.IO) { save(square(picked)) }
                startUploadMemberPhoto(AppConfig2.getMemberId().toInt(), Uri.fromFile(file).toString()).returnCode == "API0001"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.log(e)
                false
            }
            if (!uploaded) Toast.makeText(this@PhotoEditActivity, R.string.brivanor_photo_upload_failed, Toast.LENGTH_LONG).show()
            // A failed upload gives RESULT_CANCELED, the same as Cancel, so the caller cannot tell
            // them apart.
            setResult(if (uploaded) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    /** The middle square of [bitmap], the part the circle covers. */
    private fun square(bitmap: Bitmap): Bitmap {
        // For a 4000×3000 bitmap, side is 3000 and the offsets are x 500 and y 0.
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }

    /**
     * The same file name each time, so each save overwrites the last one. JPEG quality is 90.
     */
    private fun save(bitmap: Bitmap): File = File(filesDir, "member_photo.jpg").also { file ->
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Opens the editor on a picked photo; its result is whether the member's photo was uploaded. */
    class Contract : ActivityResultContract<Uri, Any?>() {
        override fun createIntent(context: Context, input: Uri): Intent = Intent(context, PhotoEditActivity::class.java).setData(input)

        /**
         * The result is a Boolean typed as Any?. It is true only for RESULT_OK, so back or cancel
         * gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode == Activity.RESULT_OK
    }
}
