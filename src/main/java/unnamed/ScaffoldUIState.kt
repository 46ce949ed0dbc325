/*
 * Holds whether the scaffold is busy, marked stable for Compose.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
data class ScaffoldUIState(
    val isProcessing: Boolean
)
