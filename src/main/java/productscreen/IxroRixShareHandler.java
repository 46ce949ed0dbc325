/*
 * Handles a tap on a related styling work by logging an analytics click event and then opening the
 * work's detail through an in-app route built from its styleId and styleSource. Unlike
 * IxroRixDetailHandler, it passes a null URL to the event and tags it with the jp staff board
 * string instead of the tw one.
 */
package productscreen;

import analytics.AnalyticsTracker;
import app.ixrorix.detail.RelatedWorkClickListener;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.utils.IxroRixRoutes;

import ixrorix.IxroRixData;
import tracking.R;

public final class IxroRixShareHandler implements RelatedWorkClickListener {
    public final ProductFirstScreenFragment fragment;

    public IxroRixShareHandler(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onRelatedWorkClick(IxroRixData data) {
        ProductFirstScreenFragment fragment = this.fragment;
        // Logging comes first, so the event is recorded even if opening the route then fails.
        AnalyticsTracker.Companion.getInstance()
                .sendFaClickEvent(null, fragment.getString(R.string.fa_staff_board_related_styling), data.styleId,
                fragment.getString(R.string.fa_staff_board_detail_page), fragment.getString(R.string.fa_sale_page),
                String.valueOf(fragment.salePageId), null, fragment.getString(R.string.fa_jp_staff_board));
        IxroRixRoutes.detail(data.styleId, data.styleSource).open(fragment.getContext());
    }
}
