/*
 * Starts the favorite list load in the given scope. It stores a feature check result and the
 * member collection ids on the fragment's product card manager. It then collects the favorite list
 * query through FavoriteListMapFlow into TraceTelreMexCollector. Any failure shows the empty view,
 * logged only when logErrors is set, and the progress bar is hidden however the coroutine ends.
 */
package app.trace.coroutine

import android.view.View
import app.api2.GraphqlFlowHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceTelreMexFragment
import feature.FeatureChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.membercollection.MemberCollectionRepo

class TraceTelreMexLauncher(
    private val logErrors: Boolean,
    private val fragment: TraceTelreMexFragment,
) {
    fun launch(scope: CoroutineScope) {
        scope.launch {
            try {
                val isMember = FeatureChecker(fragment.requireContext()).check()
                val ids = MemberCollectionRepo().fetchMemberCollectionIds()
                // Set before collection begins, so both are already in place when the first list
                // is applied.
                fragment.productCardManager.setCollectionIds(ids)
                fragment.productCardManager.isMember = isMember
                val rawFlow = GraphqlFlowHelper.queryFlow(FavoriteListQuery(AppConfig2.getShopId()))
                FavoriteListMapFlow(rawFlow)
                    .collect(TraceTelreMexCollector(fragment))
            } catch (e: Throwable) {
                // With logErrors false, the only trace of a failure is the visible empty view.
                if (logErrors) {
                    ErrorLogger.log(e)
                }
                fragment.binding!!.emptyView.setVisibility(View.VISIBLE)
            } finally {
                // Runs on success, failure and cancellation alike.
                fragment.binding!!.progressBar.setVisibility(View.GONE)
            }
        }
    }
}
