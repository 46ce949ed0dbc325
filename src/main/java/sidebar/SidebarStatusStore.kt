/*
 * Process-wide sidebar status: an enabled flag, the cached SidebarUiState, category brand lists
 * keyed by the id string that SidebarRepo.fetchCategoryCustomList stores, and two list positions.
 * clear() empties the caches and puts both positions back to -1 but leaves the enabled flag as it
 * is.
 */
package sidebar

import androidx.compose.runtime.internal.StabilityInferred
import brand.CategoryBrand
import sidebar.model.SidebarUiState

@StabilityInferred(parameters = 0)
object SidebarStatusStore : SidebarStatusRepository {
    private var enabled = false

    override fun isEnabled(): Boolean = enabled
    override fun clear() {
        cachedSidebar = null
        categoryListCache.clear()
        firstVisibleStatus = FirstVisibleSidebarStatus()
        secondVisibleStatus = FirstVisibleSidebarStatus()
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    var cachedSidebar: SidebarUiState? = null
    val categoryListCache = mutableMapOf<String, List<CategoryBrand>>()

    var firstVisibleStatus = FirstVisibleSidebarStatus()
    var secondVisibleStatus = FirstVisibleSidebarStatus()
}
