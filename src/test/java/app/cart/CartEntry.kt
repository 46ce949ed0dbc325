package app.cart

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import router.LoginRoutes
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

/** A member logs in on the login route's screens, then taps the cart tab of the shop's main screen. */
internal fun openCartAsMember(beforeTap: () -> Unit = {}): Activity {
    Router.build(LoginRoutes.routingLoginMainFragment).navigate(AppHost.app, null)
    val login = AppHost.followStarted()
    login.requireViewById<CustomInputTextLayout>(R.id.id_et_phone).text = "0912345678"
    login.requireViewById<View>(R.id.id_btn_login).performClick()
    val page = AppHost.follow(login)
    AppHost.find(page, CustomInputTextLayout::class.java) { it.id != R.id.id_et_phone }!!.text = "secret12"
    val submit = page.getString(R.string.login_main_login_btn)
    AppHost.find(page, Button::class.java) { it.text == submit && it.isShown }!!.performClick()
    AppHost.follow(page)
    val main = AppHost.launch()
    val label = main.getString(R.string.bottom_nav_cart)
    beforeTap()
    AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
    return AppHost.followStarted()
}

/** The cart's row of the tea cup, once the cart page has calculated the cart. */
internal fun row(cart: Activity): SalePageItemView {
    AppHost.follow(cart)
    return AppHost.find(cart, SalePageItemView::class.java) ?: throw AssertionError(AppHost.texts(cart).toString())
}

/** Opens the cart's coupon selector from the cart's coupon row. */
internal fun openCouponSelector(cart: Activity) {
    row(cart)
    (cart.requireViewById<View>(R.id.shoppingcart_coupon_block_hint).parent as View).performClick()
    AppHost.follow(cart)
}

/** The selector's row of the e-coupon whose text is [text]. */
internal fun couponRow(cart: Activity, text: String): View {
    var row: View = AppHost.find(cart, TextView::class.java) { it.text == text && it.isShown }
        ?: throw AssertionError(AppHost.texts(cart).toString())
    while (row.findViewById<View>(R.id.coupon_selector_item_checkbox) == null) row = row.parent as View
    return row
}
