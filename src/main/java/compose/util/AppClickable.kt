package compose.util

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The app's clickable: clicks run [onClick] while [enabled]. */
fun Modifier.appClickable(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
