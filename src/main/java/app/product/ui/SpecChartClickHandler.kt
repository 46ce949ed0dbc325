/*
 * Opens the spec chart web screen for a link that has a URL, and shows a network error toast when
 * the URL is empty. The route is built from a path string and given a bundle that wraps the URL
 * and title, then navigation starts from the host's context.
 */
package app.product.ui

import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import app.router.generated.ProductSpecChartWebActivityParams
import app.view.util.IconDrawableFactory
import app.launch.StringIds
import app.product.model.SpecChartLink

/**
 * 商品規格表點擊處理器
 */
class SpecChartClickHandler(
    private val host: SkuViewModelHolder
) : (SpecChartLink) -> Unit {

    override fun invoke(specChartLink: SpecChartLink) {
        if (specChartLink.url.isNotEmpty()) {
            val args = ProductSpecChartWebActivityArgs(specChartLink.url, specChartLink.title)
            val routeMeta: RouteMeta =
                Router.RouteFactory.build("com.torlanix.base.router.args.ProductSpecChartWebActivity")
            routeMeta.withBundle(ProductSpecChartWebActivityParams(args))
            routeMeta.navigate(host.context, null)
        } else {
            // No toast appears when the host has no context.
            host.context?.let { IconDrawableFactory.showToast(StringIds.network_error, it) }
        }
    }
}
