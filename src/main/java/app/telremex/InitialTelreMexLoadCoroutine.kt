/*
 * Runs the first load of the sale-page list. It builds two GraphQL flows, the category list and
 * the search filters, from the presenter's shop and category. It combines them and sends every
 * combined result to InitialTelreMexCollector. Failures other than cancellation are swallowed and
 * are logged only when requested.
 */
package app.telremex

import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListWithCMSQuery
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import graphql.GraphQLFlows
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import logging.ErrorLogger
import response.ErrorFlows
import response.ResponseFlows

/**
 * Executes the initial sale-page-list load coroutine that fetches the category list and
 * the search filters, combines them and collects the result.
 */
internal class InitialTelreMexLoadCoroutine(
    private val reportErrors: Boolean,
    private val presenter: TelreMexPresenter,
    private val useCache: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repo = presenter.repository
            // Each response flow is mapped to its data and wrapped by ErrorFlows.handleErrors
            // before use.
            val categoryFlow = ErrorFlows.handleErrors(
                ResponseFlows.mapData(
                    GraphQLFlows.salePageCategoryListFlow(
                        Android_getSalePageCategoryListWithCMSQuery(
                            presenter.shopId,
                            categoryId = presenter.categoryId,
                            useCache = useCache,
                        )
                    )
                ),
                null,
            )
            val filtersFlow = ErrorFlows.handleErrors(
                ResponseFlows.mapData(
                    GraphQLFlows.searchFiltersFlow(Android_searchFiltersQuery(presenter.shopId, ""))
                ),
                null,
            )
            // Filter errors are caught first. combine emits only after both flows have emitted,
            // then on every later emission, running TelreMexFilterCombiner each time.
            val combined = SearchFiltersFlow(filtersFlow)
                .catch(ErrorCatcher(3, null))
                .combine(CategoryListFlow(categoryFlow, repo), TelreMexFilterCombiner(presenter))
            combined.collect(InitialTelreMexCollector(presenter))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels; every other error just ends
            // the load.
            if (throwable is CancellationException) throw throwable
            if (reportErrors) {
                ErrorLogger.log(throwable)
            }
        }
    }
}
