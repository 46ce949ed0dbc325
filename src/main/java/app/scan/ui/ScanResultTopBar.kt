/*
 * Builds the scan result screen's bar from Material's TopAppBar, with a title string and a
 * navigation icon.
 */
package app.scan.ui

import android.app.Activity
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.launch.StringIds

/** Top bar of the scan result screen: title and a back arrow that closes the screen. */
@Composable
fun ScanResultTopBar() {
    // The safe cast leaves the back arrow doing nothing when the composition's context is not an
    // Activity itself, such as a wrapped context.
    val context = LocalContext.current
    TopAppBar(
        title = { Text(stringResource(StringIds.product_information)) },
        navigationIcon = {
            IconButton(onClick = { (context as? Activity)?.finish() }) { Icon(Icons.Filled.ArrowBack, null) }
        },
    )
}
