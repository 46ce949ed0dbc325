/*
 * Looks up an image in MediaStore by display name under the app's Pictures subfolder. It returns
 * that image's content Uri, or null when no row matches or the query yields no cursor.
 * getRelativePicturesPath builds the folder path the lookup compares against.
 */
package brivanor

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.torlanix.base.config.AppConfig2

fun findPhotoUri(contentResolver: ContentResolver, photoName: String): Uri? {
    val projection = arrayOf(
        MediaStore.Images.Media._ID
    )
    // Match only images with this display name inside the app's Pictures folder.
    val selection =
        "${MediaStore.Images.Media.RELATIVE_PATH}=? AND " +
            "${MediaStore.Images.Media.DISPLAY_NAME}=? "
    // The path is given with a trailing slash, so "Pictures/<folder>" becomes "Pictures/<folder>/"
    // for the exact RELATIVE_PATH match.
    val selectionArgs = arrayOf("${getRelativePicturesPath()}/", photoName)

    contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        null
    ).use { cursor ->
        if (cursor != null) {
            // When several rows match, only the first row's id is used. use closes the cursor on
            // both returns.
            if (cursor.count >= 1) {
                cursor.moveToFirst()
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val id = cursor.getLong(idColumn)

                return ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
            }
        }
    }

    return null
}

fun getRelativePicturesPath(): String {
    return "Pictures/${AppConfig2.getPicturesFolder()}"
}
