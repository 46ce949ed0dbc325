/*
 * Applies one combined category result to the presenter: shows the title if present, may show
 * child-category tabs, then stores page info and reports the initial load finished.
 */
package app.telremex

import categorydata.CategoryListData
import com.torlanix.base.config.FlutterAppHelper
import kotlinx.coroutines.flow.FlowCollector
import tabs.CategoryTab

/**
 * Collects the combined category list data and applies the category title, category tabs
 * and page info to the presenter.
 */
internal class InitialTelreMexCollector(
    private val presenter: TelreMexPresenter,
) : FlowCollector<CategoryListData> {
    override suspend fun emit(value: CategoryListData) {
        val categoryId = presenter.categoryId
        val view = presenter.view
        if (value.hasTitle) {
            view.showCategoryTitle(categoryId, value.title)
        }

        // Tabs show only when the Flutter helper is disabled, tabs are flagged, children exist and
        // parent id is positive; the child matching categoryId is selected and a null name becomes
        // empty.
        if (!FlutterAppHelper.getInstance().isEnabled() && value.hasCategoryTabs && value.childCategories.isNotEmpty() && value.parentCategoryId > 0) {
            view.showCategoryTabs(
                value.parentCategoryId,
                value.childCategories.map { CategoryTab(it.name ?: "", it.id, it.id == categoryId) },
            )
        }

        presenter.pageInfo = value.pageInfo
        presenter.onInitialLoadFinished()
    }
}
