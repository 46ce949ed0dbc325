/*
 * Stateless singleton, sent through emptyStateProvider and passed to ComposeContentInitializer.
 */
package search.result

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object StabilityHolder
