/*
 * Handles a tap on a shipping-info item: a clickable item logs a GA event and then asks the
 * fragment's product listener to open the shipping info. The event's category and action come from
 * a source chosen by whether the fragment shows a shopping cart, and its label is the sale page
 * id.
 */
package productscreen;

import analytics.AnalyticsTracker;
import app.ui.holder.ItemClickListener;
import com.torlanix.product.ProductListener;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import gaevent.AlternateGaEvent;
import gaevent.DefaultGaEvent;
import gaevent.GaEventSource;
import productitem.ShippingInfoItem;

public final class ShippingInfoListener implements ItemClickListener<ShippingInfoItem> {
    public final ProductFirstScreenFragment fragment;

    public ShippingInfoListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int index, Object value) {
        // A non-clickable item is ignored entirely, so neither analytics nor navigation happens.
        if (((ShippingInfoItem) value).getClickable()) {
            ProductFirstScreenFragment fragment = this.fragment;
            GaEventSource eventSource;
            // true selects AlternateGaEvent and false DefaultGaEvent; both supply category and
            // action through the same GaEventSource getters.
            if (fragment.isShoppingCart) {
                eventSource = new AlternateGaEvent();
            } else {
                eventSource = new DefaultGaEvent();
            }
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            String category = eventSource.getCategory(fragment.requireContext());
            String action = eventSource.getAction(fragment.requireContext());
            String label = String.valueOf(fragment.salePageId);
            tracker.sendGaEvent(category, action, label);
            ProductListener navigator = fragment.productListener;
            // The event has already been sent at this point, so it is logged even when no listener
            // is set.
            if (navigator != null) {
                navigator.openShippingInfo();
            }
        }
    }
}
