/*
 * Empty class that carries only a Compose stability annotation.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal class StabilityMarker1
