package app.telremex

import categorydata.CategoryListData
import searchfilter.SearchFilterData

/**
 * Combines the search filters with the category list data of the initial sale-page-list
 * load: stores the filters in the presenter state and keeps the list flag.
 */
internal class TelreMexFilterCombiner(
    private val presenter: TelreMexPresenter,
) : suspend (SearchFilterData, CategoryListData) -> CategoryListData {
    override suspend fun invoke(
        filterData: SearchFilterData,
        listData: CategoryListData,
    ): CategoryListData {
        val state = presenter.state
        // The filters are written into presenter state before the list data is returned, so the
        // collector sees the updated state.
        presenter.state = state.copy(filter = state.filter.copy(searchFilter = filterData))
        // LoadMoreTelreMexCoroutine reads this value back as its cursor and skips fetching
        // while it is null.
        presenter.isFilterEnabled = listData.isFilterEnabled
        return listData
    }
}
