/*
 * Handles a tap on the pay-profile item of the product first screen by replacing any open
 * delivery-payment bottom sheet with a new one for the fragment's current sale page, then logging
 * a GA action for the tap. The fragment holds the shared state: its deliveryPaymentDialog field is
 * read, dismissed and overwritten on each tap.
 */
package productscreen;

import analytics.AnalyticsTracker;
import app.ui.holder.ItemClickListener;
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.deliverypayment.DeliveryPaymentDialogFragment;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import productitem.PayProfileElement;
import tracking.R;

public final class DeliveryPaymentListener implements ItemClickListener<PayProfileElement> {
    public final ProductFirstScreenFragment fragment;

    public DeliveryPaymentListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ProductFirstScreenFragment fragment = this.fragment;
        NyBottomSheetDialogFragment bottomSheetDialog = fragment.deliveryPaymentDialog;
        // Dismissing the earlier sheet first keeps repeated taps from stacking sheets on screen.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        SalePageWrapper salePageWrapper = fragment.salePageWrapper;
        DeliveryPaymentDialogFragment dialogFragment = new DeliveryPaymentDialogFragment();
        dialogFragment.salePageWrapper = salePageWrapper;
        // Storing the new sheet on the fragment is what lets the next tap find and dismiss it.
        fragment.deliveryPaymentDialog = dialogFragment;
        // requireActivity throws IllegalStateException if the fragment is not attached, so the tap
        // must come while it is shown.
        dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "DeliveryPayment");
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
        String category = fragment.getContext().getString(R.string.ga_category_product_page);
        String action = fragment.getContext().getString(R.string.ga_action_product_page_click_delivery);
        tracker.sendGaAction(category, action);
    }
}
