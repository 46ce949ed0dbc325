/*
 * A cold flow: it emits the cached column once, or one column for each result the fetcher gives.
 * Each result's nested categories become CategoryRef trees, and the generator then appends the
 * menu entries.
 */
package navigation

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sidebar.SidebarFetcher
import sidebar.model.CategoryRef
import sidebar.model.SidebarItem

/**
 * The multi-layer side menu's first column: the column kept from before unless [forceReload],
 * otherwise what [fetcher] loads. A load without categories is passed on only when [allowEmpty].
 */
internal class SidebarFlow(
    private val fetcher: SidebarFetcher,
    private val viewModel: MultiLayerNavigationViewModel,
    private val allowEmpty: Boolean,
    private val forceReload: Boolean,
) : Flow<List<SidebarItem>> {
    override suspend fun collect(collector: FlowCollector<List<SidebarItem>>) {
        val cached = viewModel.repository.repository.cachedSidebar?.items
        // An empty cache counts as none, so an empty column always leads to a fetch even without
        // forceReload.
        if (!forceReload && !cached.isNullOrEmpty()) return collector.emit(cached)
        fetcher.collect { data ->
            val categories = data.shopCategoryListV2.orEmpty().filterNotNull().map { it.toRef() }
            // With allowEmpty false, a result with no categories emits nothing.
            if (allowEmpty || categories.isNotEmpty()) collector.emit(viewModel.generator.generate(categories))
        }
    }

    /**
     * Copies three levels below each top category. Null ids become 0, null names become empty,
     * null children are dropped, and the deepest level gets no child list.
     */
    private fun Android_getSidebarQuery.CategoryList.toRef() = CategoryRef(id ?: 0, name.orEmpty(), childList.orEmpty().filterNotNull().map { c1 ->
        CategoryRef(c1.id ?: 0, c1.name.orEmpty(), c1.childList.orEmpty().filterNotNull().map { c2 ->
            CategoryRef(c2.id ?: 0, c2.name.orEmpty(), c2.childList.orEmpty().filterNotNull().map { c3 -> CategoryRef(c3.id ?: 0, c3.name.orEmpty()) })
        })
    })
}
