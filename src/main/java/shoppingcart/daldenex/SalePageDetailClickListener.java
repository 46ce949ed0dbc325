/*
 * Click listener for a promotion's detail area. It keeps the view, promotion and callback passed
 * to its constructor. On each click it hands the promotion and callback to the static
 * handlePromotionClick.
 */
package shoppingcart.daldenex;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter;

public final class SalePageDetailClickListener implements View.OnClickListener {
    public final SalePageAdapter.SalePageAdapterListener callback;
    public final SalePagePromotionList promotion;

    public final SalePagePromotionView promotionView;

    public SalePageDetailClickListener(SalePagePromotionView promotionView, SalePagePromotionList promotion, SalePageAdapter.SalePageAdapterListener callback) {
        this.promotionView = promotionView;
        this.promotion = promotion;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // This uses the same routing as a touch outside the icon in SalePageTouchListener, so both
        // paths report the same type names.
        SalePagePromotionView.handlePromotionClick(promotion, callback);
    }
}
