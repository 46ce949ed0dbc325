package navigation

import android.content.Intent
import app.router.generated.productPageRoute
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.nineyirouter.RouteMeta

/** Builds the route that opens a product card's sale page in the product page. */
object ProductCardNavigator {
    fun navigateToSalePage(salePageId: Int, isNewTaskStack: Boolean): RouteMeta =
        CouponStoreNavigator.productPageRoute(ProductPageActivityArgs(salePageId)).configure { info ->
            if (isNewTaskStack) info.activity { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }

    fun create(salePageId: Int, expireDate: Boolean) = navigateToSalePage(salePageId, expireDate)

    fun forSalePageId(salePageId: Int, isNewTaskStack: Boolean) = navigateToSalePage(salePageId, isNewTaskStack)

    /** Opens by sale page code; the page falls back to the code when no numeric id is given. */
    fun forSalePageCode(salePageCode: String, isNewTaskStack: Boolean): RouteMeta =
        navigateToSalePage(salePageCode.toIntOrNull() ?: 0, isNewTaskStack).configure {
            it.bundle.putString("salePageCode", salePageCode)
        }

    /** Route from a list, recording where it came from and the search keyword. */
    fun createRoute(salePageId: Int, salePageCode: String?, from: String, keyword: String?): RouteMeta =
        navigateToSalePage(salePageId, false).configure {
            it.bundle.putString("salePageCode", salePageCode)
            it.bundle.putString("from", from)
            it.bundle.putString("keyword", keyword)
        }
}
