/*
 * A list position as index and offset, both -1 by default, which SidebarStatusStore.clear()
 * restores.
 */
package sidebar

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FirstVisibleSidebarStatus(val index: Int = -1, val offset: Int = -1)
