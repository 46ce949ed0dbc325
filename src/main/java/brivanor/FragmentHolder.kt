package brivanor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity
import kotlinx.coroutines.launch

/**
 * The member zone's photo: picks a new photo (camera or gallery) and hands it to [PhotoEditActivity], shows the
 * uploaded photo when the editor is done, or removes the photo. Made while [fragment] is created.
 */
class FragmentHolder(val fragment: BrivaNorFragmentV3) {
    val context: Context get() = fragment.requireContext()

    private val pickedPhoto = ImagePickerResultCallback(this)
    private val picker = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { pickedPhoto.onActivityResult(it) }
    private val editor = fragment.registerForActivityResult(PhotoEditActivity.Contract()) { uploaded -> if (uploaded == true) reload() }

    fun onSourceSelected(source: MediaSource) {
        val viewModel = fragment.viewModel
        when (source) {
            MediaSource.Camera -> picker.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            MediaSource.Gallery -> picker.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"))
            MediaSource.Delete -> viewModel.viewModelScope.launch { DeleteMemberPhotoLambda(true, viewModel).invoke() }
        }
    }

    /** A photo was picked: the member places it in the editor. */
    fun handleImageUri(uri: Uri, fromCamera: Boolean) = editor.launch(uri)

    /** The editor uploaded the photo: the member zone shows it. */
    fun reload() = fragment.viewModel.refreshMemberPhoto()
}

/** The photo helper under the name the API error logger takes. */
typealias ImagePickerHost = FragmentHolder
