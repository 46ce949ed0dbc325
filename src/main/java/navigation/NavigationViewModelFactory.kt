/*
 * Builds the three navigation view models from one shared SidebarRepo, giving the page and
 * multi-layer models their extra dependencies.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cytero.cache.CyteRoCache as PromotionSpHelper
import preference.SharedPrefsHelper as AppSharedPreference
import sidebar.SidebarRepo

class NavigationViewModelFactory(
    private val repo: SidebarRepo,
    private val promotionSPHelper: PromotionSpHelper,
    private val prefs: AppSharedPreference,
    private val multiLayerListGenerator: MultiLayerListGenerator
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes, so the first matching branch wins;
            // requesting ViewModel itself yields NavigationPageViewModel.
            modelClass.isAssignableFrom(NavigationPageViewModel::class.java) ->
                NavigationPageViewModel(repo, promotionSPHelper, prefs)
            modelClass.isAssignableFrom(MultiLayerNavigationViewModel::class.java) ->
                MultiLayerNavigationViewModel(repo, multiLayerListGenerator)
            modelClass.isAssignableFrom(SidebarViewModel::class.java) ->
                SidebarViewModel(repo)
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
