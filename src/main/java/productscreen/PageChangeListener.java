/*
 * Reacts to a tap on the pull-up prompt of the product first screen by asking the fragment's page
 * callback to show the second page, then logging a GA page-change event with a click-to-second
 * label.
 */
package productscreen;

import analytics.AnalyticsTracker;
import app.ui.holder.ItemClickListener;
import com.torlanix.product.PageCallback;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import productitem.PleasePullUpElement;
import tracking.R;

public final class PageChangeListener implements ItemClickListener<PleasePullUpElement> {
    public final ProductFirstScreenFragment fragment;

    public PageChangeListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ProductFirstScreenFragment fragment = this.fragment;
        PageCallback controller = fragment.pageCallback;
        // With no page callback set, the tap does nothing and no event is sent, so the event
        // counts only page changes that were actually requested.
        if (controller != null) {
            controller.showSecondPage();
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            String category = fragment.getContext().getString(R.string.ga_category_product_page);
            String action = fragment.getContext().getString(R.string.ga_action_product_page_page_change);
            String label = fragment.getContext().getString(R.string.ga_label_product_page_page_change_click_to_second);
            tracker.sendGaEvent(category, action, label);
        }
    }
}
