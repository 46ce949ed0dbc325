/*
 * Handles an activity result: only a success code with a non-null intent and data URI forwards
 * that URI to the host, with false as its second argument.
 */
package brivanor

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class ImagePickerResultCallback(
    private val host: FragmentHolder,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val resultCode = activityResult.resultCode
        val intent = activityResult.data
        // -1 equals Activity.RESULT_OK; any other code, or a null intent, does nothing.
        if (resultCode == -1 && intent != null) {
            val uri = intent.data
            if (uri != null) {
                host.handleImageUri(uri, false)
            }
        }
    }
}
