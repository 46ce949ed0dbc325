/*
 * One click listener serving several kinds of targets, chosen by actionType. The data and view
 * arguments are untyped and are cast inside onClick according to actionType, so a pair that does
 * not match the type throws ClassCastException when the click happens, not at construction. Banner
 * clicks log an analytics event and then post SalePageHeadClickEvent on the default EventBus.
 * Pay-type clicks report the holder position and payment id to the radio view's listener. Any
 * other type drives side bar tracking and navigation for the selected node.
 */
package app.listitem

import analytics.AnalyticsTracker
import android.view.View
import checkout.radio.CheckoutRadioView
import com.torlanix.event.SalePageHeadClickEvent
import app.payment.pxpay.PayTypeWrapper
import de.greenrobot.event.EventBus
import na.AppStrings
import sidebar.SideBarView
import sidebaritem.NON_NAVIGATION

/**
 * 多種功能
 *
 */
class MultiActionClickListener(
    private val actionType: Int,
    private val data: Any,
    private val view: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            CLICK_TYPE_BANNER -> {
                val holder = data as CategoryViewHolder.BannerViewHolder
                val view = view as View
                // With no bound source the click does nothing: no analytics event and no bus
                // event.
                val item = holder.bannerSource ?: run { return }
                AnalyticsTracker.getInstance().trackEvent(
                    view.context.getString(AppStrings.fa_category_banner),
                    null,
                    item.data.title,
                    view.context.getString(AppStrings.fa_sale_page_category),
                    item.index.toString(),
                    item.data.link
                )
                // Posted only after the analytics event has been tracked.
                EventBus.getDefault().post(SalePageHeadClickEvent(item.data))
            }
            CLICK_TYPE_PAYTYPE -> {
                val paymentListAdapter = data as CheckoutRadioView
                val payTypeWrapper = view as PayTypeWrapper
                // Does nothing if no radio listener is set; a null payment id is reported as 0L.
                paymentListAdapter.checkRadioClickListener?.onRadioSelected(
                    paymentListAdapter.helper.position,
                    payTypeWrapper.id ?: 0L
                )
            }
            else -> {
                // Reached for every actionType other than CLICK_TYPE_BANNER and
                // CLICK_TYPE_PAYTYPE.
                val itemClickListener = data as SideBarView.ItemClickListener
                val v = view as View
                itemClickListener.tracker.setFaTracker(
                    v.context.getString(AppStrings.fa_side_bar_nav_menu),
                    null,
                    itemClickListener.nodes[itemClickListener.index].sideBarTitle,
                    null
                )
                // A node without navigateName is passed as NON_NAVIGATION.
                itemClickListener.tracker.onClick(
                    itemClickListener.index,
                    itemClickListener.nodes[itemClickListener.index].navigateName ?: NON_NAVIGATION,
                    itemClickListener.nodes[itemClickListener.index].bundle
                )
            }
        }
    }
}

/**
 * Callers pass these values as actionType; BannerViewHolder uses CLICK_TYPE_BANNER.
 */
const val CLICK_TYPE_BANNER = 0
const val CLICK_TYPE_PAYTYPE = 1
