/*
 * Turns the category-list query's answers into CategoryListData: the repository maps each answer
 * the source emits, and the result goes downstream in the same order.
 */
package app.telremex

import categorydata.CategoryListData
import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListWithCMSQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The category side of the first load: each category-list answer as [CategoryListData]. */
internal class CategoryListFlow(
    private val source: Flow<Android_getSalePageCategoryListWithCMSQuery.Data>,
    private val repository: TelreMexRepository,
) : Flow<CategoryListData> {
    override suspend fun collect(collector: FlowCollector<CategoryListData>) {
        // The source is collected afresh for every collector.
        source.collect { collector.emit(repository.toCategoryListData(it)) }
    }
}
