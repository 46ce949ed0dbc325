/*
 * Declares a stateless singleton that carries only a Compose stability-inference annotation.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object StabilityInstance
