/*
 * Holds an optional message and a go-back flag, which default to null and false.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ShowErrorMessage(
    val message: String? = null,
    val shouldGoBack: Boolean = false,
)
