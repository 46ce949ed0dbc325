/*
 * Shows a spinner centred in the whole space that its parent gives it.
 */
package compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Full-area spinner shown while a screen loads. */
@Composable
fun LoadingIndicator() {
    // fillMaxSize lets the Box take the parent's full area, so the spinner centres there.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
