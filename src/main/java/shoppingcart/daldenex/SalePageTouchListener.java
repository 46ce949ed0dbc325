/*
 * Touch listener for a promotion title that carries a trailing question icon. When the finger
 * lifts, it does one of two things. If the touch lands on the icon, it shows an explanation alert.
 * Otherwise it routes the promotion through handlePromotionClick.
 */
package shoppingcart.daldenex;

import android.view.MotionEvent;
import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter;

import app.resources.StringResources;

import alert.AlertDialogHelper;

public final class SalePageTouchListener implements View.OnTouchListener {
    public final SalePageAdapter.SalePageAdapterListener callback;
    public final SalePagePromotionList promotion;

    public final SalePagePromotionView promotionView;

    public SalePageTouchListener(SalePagePromotionView promotionView, SalePagePromotionList promotion, SalePageAdapter.SalePageAdapterListener callback) {
        this.promotionView = promotionView;
        this.promotion = promotion;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: for a title 300 px wide with 48 px total right padding, icon included, an up
        // event at x of 252 or more counts as an icon tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A touch on the trailing question icon opens the explanation dialog.
            if (event.getX() >= (promotionView.titleText.getWidth() - promotionView.titleText.getTotalPaddingRight())) {
                // The dialog's only button listener closes it, and an icon tap never calls the
                // promotion callback.
                AlertDialogHelper.showAlert(
                        promotionView.getContext(),
                        promotionView.getContext().getString(StringResources.promotion_mutually_exclusive_dialog_title),
                        promotionView.getContext().getString(StringResources.promotion_mutually_exclusive_dialog_message),
                        new DialogDismissListener());
            } else {
                SalePagePromotionView.handlePromotionClick(promotion, callback);
            }
        }
        // Returning true for every action, down and move included, consumes the whole gesture, so
        // the TextView's own click and long-click handling never run.
        return true;
    }
}
