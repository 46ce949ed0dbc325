/*
 * Loads the favorite list in a coroutine by reading the login state and member collection ids and
 * handing both to the fragment's productCardManager. It then runs the GraphQL favorite list query
 * for the configured shop and collects the mapped results into the fragment. The ids and member
 * flag are set before collecting starts.
 */
package app.trace.coroutine

import android.view.View
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceTelreMexFragment
import app.api2.GraphqlFlowHelper
import app.membercollection.MemberCollectionRepo
import feature.FeatureChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger

class FavoriteListLoadLambda(
    private val logErrors: Boolean,
    private val fragment: TraceTelreMexFragment
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            try {
                val context = fragment.requireContext()
                val isLogin: Boolean = FeatureChecker(context).check()
                val favoriteList: MemberCollectionRepo = MemberCollectionRepo()
                val skuList = favoriteList.fetchMemberCollectionIds()
                fragment.productCardManager.setCollectionIds(skuList)
                fragment.productCardManager.isMember = isLogin
                val shopId = AppConfig2.shopId
                FavoriteListMapFlow(
                    GraphqlFlowHelper.query(FavoriteListQuery(shopId))
                )
                    .collect(TraceTelreMexCollector(fragment))
            } catch (t: Throwable) {
                // Any failure, including fetching the collection ids, shows the empty view.
                if (logErrors) ErrorLogger.log(t)
                fragment.binding!!.emptyView.setVisibility(View.VISIBLE)
            } finally {
                // Hides the progress bar whether the load succeeded or failed.
                fragment.binding!!.progressBar.setVisibility(View.GONE)
            }
        }
    }
}
