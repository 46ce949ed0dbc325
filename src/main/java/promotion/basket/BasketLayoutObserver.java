/*
 * Reacts to each Basket response by mapping its return code string to an ApiErrorCode and updating
 * the basket layout held by the listener. One code fills the promotion discount and condition
 * titles, formatted by the currency formatter, and toggles which title area is visible. Another
 * shows the response message in a dialog whose listener gets the fragment's item handler. Any
 * other code, or a code with no match, does nothing.
 */
package promotion.basket;

import android.view.View;

import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout.BasketLayoutListener;
import com.torlanix.module.promotion.ui.v2.SydaZaDialogListener;
import com.torlanix.module.promotion.ui.v2.SydaZaFragment;

import app.api.ApiErrorCode;
import app.currency.CurrencyFormatter;
import app.util.EnumUtils;
import alert.AlertDialogHelper;
import rx.BaseSubscriber;

public final class BasketLayoutObserver extends BaseSubscriber {
    /**
     * Declared as BasketDataListener, but onNext casts it to BasketLayoutListener, so any other
     * non-null implementation fails with ClassCastException.
     */
    public final BasketDataListener listener;

    public BasketLayoutObserver(BasketLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNext(Object stream) {
        Basket basket = (Basket) stream;
        if (this.listener != null) {
            BasketLayoutListener layoutListener = (BasketLayoutListener) this.listener;
            // A null result from the lookup skips all handling for this response.
            ApiErrorCode errorCode = EnumUtils.find(basket.getReturnCode(), ApiErrorCode.values());
            if (errorCode != null) {
                BasketLayout layout;
                // The switch uses the enum's declaration position, so reordering the ApiErrorCode
                // constants changes which branch runs.
                switch (errorCode.ordinal()) {
                    case 1: {
                        layout = layoutListener.basketLayout;
                        // Both titles are read from basket data, so getData() must be non-null for
                        // this code.
                        String discount = basket.getData().getPromotionDiscountTitle();
                        String condition = basket.getData().getPromotionConditionTitle();
                        CurrencyFormatter formatter = CurrencyFormatter.instance;
                        String discountText = formatter.format(discount);
                        String conditionText = formatter.format(condition);
                        layout.discountTitle.setText(discountText);
                        layout.conditionTitle.setText(conditionText);
                        // When showPromotionContainer is true, the container is shown and the
                        // separate discount title is hidden; otherwise the reverse. The condition
                        // title text is set in both cases.
                        if (layout.showPromotionContainer) {
                            layout.promotionContainer.setVisibility(View.VISIBLE);
                            layout.discountTitle.setVisibility(View.GONE);
                        }
                        else {
                            layout.promotionContainer.setVisibility(View.GONE);
                            layout.discountTitle.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 7: {
                        layout = layoutListener.basketLayout;
                        // Assumes the layout's item listener is a
                        // SydaZaFragment.BasketItemHandler; its fragment supplies the dialog
                        // context.
                        SydaZaFragment.BasketItemHandler handler = (SydaZaFragment.BasketItemHandler) layout.itemListener;
                        String message = basket.getMessage();
                        // The dialog listener receives the same handler, so the dialog's click
                        // handling can act on it.
                        AlertDialogHelper.showMessageDialog(handler.fragment.getContext(), message, new SydaZaDialogListener(handler));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }
}
