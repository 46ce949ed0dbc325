/*
 * Opens a trade's detail as a web page. It builds an HTTPS URL from the environment host, the
 * order id and the shop id, then routes to the detail fragment with it.
 */
package app.loyaltypoint

import app.api.WebUrlBuilder
import app.router.Router
import com.torlanix.base.router.args.MyTradesDetailFragmentArgs

class TradesDetailNavigator(private val fragment: LoyaltyPointViewImpl) : LoyaltyPointViewImpl.CardSelectListener {
    override fun onSelected(orderId: String) {
        val webUrl: String = buildString {
            append("https://")
            append(WebUrlBuilder.environment.getHost())
            append("/V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=")
            append(orderId)
            append("&shopId=")
            append(WebUrlBuilder.environment.getShopId())
        }
        val args = MyTradesDetailFragmentArgs(webUrl).toBundle()
        // Starts from the activity of the wrapped view's fragment, passing the URL in the args
        // bundle.
        Router.forNavDirections(args, "com.torlanix.base.router.args.MyTradesDetailV2")
            .start(fragment.fragment.getActivity(), null)
    }
}
