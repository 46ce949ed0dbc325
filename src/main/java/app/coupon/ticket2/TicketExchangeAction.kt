/*
 * Picks an exchange flow from the coupon's flags once the holder's exchange listener is set. It
 * gets the list activity from the listener through casts, which throw if the listener is of
 * another kind.
 */
package app.coupon.ticket2

import androidx.camera.camera2.internal.f_2
import androidx.media3.exoplayer.analytics.a0_2
import app.api.WebUrlBuilder
import com.google.gson.Gson
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import coupon.dialog2.ExchangeDialogs
import item.CouponTicketItem
import store.CouponStoreNavigator

class TicketExchangeAction(
    val holder: CouponTicketViewHolder,
    val item: CouponTicketItem
) : Function0<Unit> {
    override fun invoke() {
        val listener = holder.exchangeListener ?: return
        val coupon = item.coupon
        val activity = (listener as f_2).b as IxvoZoListActivity
        // Exchangeable, store exchange and no online exchange: navigate to the exchange-location
        // web page, passing the coupon as JSON. For example, online false, exchangeable true and
        // store true takes this branch.
        if (!coupon.hasOnlineExchange && coupon.isExchangeable && coupon.hasStoreExchange) {
            val url = WebUrlBuilder.getExchangeLocationUrl(coupon.id.toString())
            CouponStoreNavigator.buildRoute(Gson().toJson(coupon), url).navigate(activity, null)
        } else if (coupon.hasOnlineExchange && coupon.isExchangeable && coupon.hasStoreExchange) {
            ExchangeDialogs.createExchangeWayDialog(
                activity,
                a0_2(activity, coupon)
            ).show()
        } else {
            // Every other case lands here, including coupons that are not exchangeable or have no
            // store exchange.
            activity.showExchangeConfirmDialog(coupon, CouponManager.ExchangeCallback.All)
        }
    }
}
