/*
 * One click listener serves three screens, and type picks which. 0 runs the payment check chain on
 * the checkout fragment. 1 refreshes the location list. Any other value opens the order list from
 * the status panel. A target whose class does not match its type throws ClassCastException on the
 * click.
 */
package app.payment.pxpay

import android.view.View
import app.telrinex.ui.StatusPanelController
import com.torlanix.base.router.args.MyTelriNexArgs
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.pelsato.newlocation.O2OLocationListFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import na.AppStrings
import o4.AppRouter

internal class CheckoutClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ShoppingCartCheckoutAndDeliveryFragment).run {
                    val selectType = mPresenter.currentShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef
                    val displayName = mPresenter.currentShoppingCart().shoppingCartData?.selectedCheckoutPayTypeGroup?.displayName ?: ""
                    // Nothing runs when the selected group has no statistics type or from gives
                    // null for it.
                    StatisticsTypeDef.from(selectType)?.let { statisticsType ->
                        val paymentResult = mPresenter.findPaymentApp(statisticsType)
                        // The emitted value passes through PaymentAvailabilityMapper and then
                        // ShoppingCartStateMapper, each wrapped. CheckoutActionHandler gets the
                        // final status, and ErrorLogger only logs errors.
                        val disposable = Flowable.create(
                            androidx.media3.exoplayer.analytics.g0_2(paymentResult, mPresenter),
                            BackpressureStrategy.BUFFER
                        )
                            .flatMap(CouponMapFunction(PaymentAvailabilityMapper(mPresenter, statisticsType)))
                            .flatMap(SalePageMapFunction(ShoppingCartStateMapper(mPresenter)))
                            .subscribe(ActionHandlerImpl(CheckoutActionHandler(mPresenter, displayName, paymentResult, statisticsType)), ErrorConsumer(ErrorLogger()))
                        // Held in the presenter's composite so the chain is disposed with the rest
                        // of the checkout work.
                        mPresenter.dataHolder.compositeDisposable.add(disposable)
                    }
                }
            }
            1 -> {
                (target as O2OLocationListFragment).run {
                    // This is cleared before either branch, so when location is off the list shows
                    // with no location instead of the old one.
                    lastLocation = null
                    if (!isLocationEnabled()) {
                        showLocationList(null)
                    } else {
                        requestCurrentLocation()
                    }
                }
            }
            else -> {
                (target as StatusPanelController).run {
                    // Opens the order screen by its route name, then logs an event titled with the
                    // order list string.
                    AppRouter.route(MyTelriNexArgs(null).toBundle(), "com.torlanix.base.router.args.MyTelriNex").navigate(context, null)
                    val title = context.getString(AppStrings.fa_retail_store_delivery_trades_order_list)
                    trackEvent(title)
                }
            }
        }
    }
}
