package navigation

import sidebaritem.PromotionTreeNode
import com.torlanix.base.config.AppConfig2
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchlang.SwitchLangFragment
import sidebar.SidebarRepo

/**
 * Adds or removes the location header in the navigation list when the referee entry is toggled.
 * The header is placed before the language and currency switch entries and the last item.
 */
class NavigationEntryToggle(
    private val viewModel: NavigationPageViewModel
) : SidebarRepo.RefereeToggleListener {
    override fun onRefereeEnabled(enabled: Boolean) {
        if (enabled) {
            // Returns when a header already exists or when the list is null, so at most one header
            // is ever inserted.
            if (viewModel.navigationItems.value?.any { it is PromotionTreeNode.Header } != false) {
                return
            }

            // Example: 6 items with both switch entries gives 6 - 1 - 1 - 1 = 3, placing the
            // header before them and the last item.
            var insertIndex = viewModel.navigationItems.value?.size ?: 0
            viewModel.navigationItems.value?.let { items ->
                if (items.any { it.navigateName == SwitchLangFragment::class.java.name }) {
                    insertIndex--
                }
            }
            viewModel.navigationItems.value?.let { items ->
                if (items.any { it.navigateName == SwitchCurrencyFragment::class.java.name }) {
                    insertIndex--
                }
            }
            // Always steps over the last item, but never goes below the start of the list.
            insertIndex = (insertIndex - 1).coerceAtLeast(0)
            viewModel.navigationItems.value?.add(
                insertIndex,
                PromotionTreeNode.Header().also { header ->
                    header.title = ""
                    // The title stays empty when the configured location title is blank.
                    val title = AppConfig2.getLocationTitle()
                    if (!title.isBlank()) {
                        header.title = title
                    }
                }
            )
            // The list is the one the side menu shows: publishing it again shows the new row.
            viewModel.navigationItems.value = viewModel.navigationItems.value
        } else {
            // Only the first header is removed; nothing happens when none is present.
            var removeIndex = -1
            run loop@{
                viewModel.navigationItems.value?.forEachIndexed { index, item ->
                    if (item is PromotionTreeNode.Header) {
                        removeIndex = index
                        return@loop
                    }
                }
            }
            if (removeIndex >= 0) {
                viewModel.navigationItems.value?.removeAt(removeIndex)
                viewModel.navigationItems.value = viewModel.navigationItems.value
            }
        }
    }
}
