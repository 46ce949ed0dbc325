package com.torlanix.navigationpage.multilayer

import brand.CategoryBrand
import navigation.MultiLayerNavigationViewModel
import navigation.SidebarViewModel
import sidebar.FirstVisibleSidebarStatus
import sidebar.SidebarStatusStore
import sidebar.model.CategoryRef
import sidebar.model.SidebarItem

/** A tap on an entry of the first column. */
class SidebarMainActions(private val viewModel: MultiLayerNavigationViewModel) : (SidebarItem) -> Unit {
    override fun invoke(item: SidebarItem) = viewModel.onEntryClick(item)
}

/** The first column's first visible row, kept for the next time the menu opens. */
class SidebarSubActions(private val viewModel: MultiLayerNavigationViewModel) : (FirstVisibleSidebarStatus) -> Unit {
    override fun invoke(status: FirstVisibleSidebarStatus) {
        if (viewModel.repository.repository === SidebarStatusStore) SidebarStatusStore.firstVisibleStatus = status
    }
}

/** A tap on the chosen category in the second column: its page. */
class SidebarSelectionActions(private val viewModel: SidebarViewModel) : (CategoryRef) -> Unit {
    override fun invoke(category: CategoryRef) {
        viewModel.progressEvent.value = category
    }
}

/** A tap on a sub-category in the second column: its page. */
class SidebarDetailActions(private val viewModel: SidebarViewModel) : (CategoryRef) -> Unit {
    override fun invoke(category: CategoryRef) {
        viewModel.progressEvent.value = category
    }
}

/** A tap on a recommended brand in the second column: its link. */
class SidebarSearchActions(private val viewModel: SidebarViewModel) : (CategoryBrand) -> Unit {
    override fun invoke(brand: CategoryBrand) {
        viewModel.optionEvent.value = brand.link
    }
}
