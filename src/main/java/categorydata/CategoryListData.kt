package categorydata

/**
 * What the first load of a category's sale-page list gives: its title, the tab row (the parent's
 * children), the paging info and whether the list can be filtered (null when not told).
 */
data class CategoryListData(
    val hasTitle: Boolean,
    val title: String,
    val hasCategoryTabs: Boolean,
    val childCategories: List<ChildCategory>,
    val parentCategoryId: Int,
    val pageInfo: PageInfo,
    val isFilterEnabled: Boolean?,
) {
    data class ChildCategory(val id: Int, val name: String?)

    /** The category's product count and how many products one page holds. */
    data class PageInfo(val totalCount: Int, val pageSize: Int)
}
