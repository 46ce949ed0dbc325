package app.cart

import app.start.AppHost
import com.torlanix.nineyirouter.NyRouterCore
import shopserver.ShopServer

/** Points the app at [server]'s shop, which holds member 501 (0912345678) and the tea cup: sale page 42, SKU 1 "Red", 5 in stock. */
internal fun memberAndTeaCup(server: ShopServer) {
    AppHost.pointAt(server)
    NyRouterCore.context = AppHost.app
    server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501")
    server.state.salePages[42] = mapOf(
        "Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal", "HasSKU" to true,
        "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "Red", "SellingQty" to 5)),
    )
}
