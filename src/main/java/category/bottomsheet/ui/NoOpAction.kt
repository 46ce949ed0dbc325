/*
 * Shared lambda that does nothing, for callbacks needing no action.
 */
package category.bottomsheet.ui

internal val NoOpAction: () -> Unit = {  }
