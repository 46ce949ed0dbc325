/*
 * Renders one promotion row of a sale page. bindPromotion sets the match or non-match label, the
 * colours and the title, and decides which listeners the title and detail area get. The question
 * icon, with its touch listener, appears only for an unmatched promotion whose calculate type is
 * Incompatible while quantityEnabled is true. Taps on the detail area, and touches on the title
 * away from the icon, go through handlePromotionClick. That method maps the promotion's condition
 * types to a type name and reports it, with the promotion id, to the adapter callback. rootView,
 * conditionText, titleText and detailContainer must be assigned before any binding.
 */
package shoppingcart.daldenex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter;

import app.launch.ColorResIds;

import app.view.helper.PromotionRules;

import calculation.CalculateType;

import app.resources.DrawableResIds;
import app.resources.StringResources;

public final class SalePagePromotionView extends RelativeLayout {

    public View rootView;

    public TextView conditionText;
    public TextView titleText;

    public RelativeLayout detailContainer;

    public SalePagePromotionView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindPromotion(boolean quantityEnabled, SalePagePromotionList promotion, SalePageAdapter.SalePageAdapterListener callback) {
        // The listener is cleared on every bind, so a touch listener from an earlier promotion
        // never remains; only the incompatible branch below installs one again.
        titleText.setOnTouchListener(null);
        if (promotion.getIsConditionMatched()) {
            conditionText.setText(rootView.getContext().getString(StringResources.shoppingcart_activity_match));
            conditionText.setTextColor(getActivityEnableColor());

            // A matched promotion drops any trailing icon left from an earlier bind.
            titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            conditionText.setText(rootView.getContext().getString(StringResources.shoppingcart_activity_non_match));
            conditionText.setTextColor(getActivityDisableColor());
            titleText.setTextColor(getActivityDisableColor());

            // Example: quantityEnabled true with calculate type "incompatible" (case ignored)
            // takes the else branch and shows the icon. With quantityEnabled false, the icon is
            // always cleared.
            if (!quantityEnabled || !CalculateType.Incompatible.toString().equalsIgnoreCase(promotion.getCalculateTypeDef())) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResIds.question_icon, 0);
                // The icon must be set before this listener acts, because the listener separates
                // icon taps from title taps using the total right padding, which includes the
                // drawable.
                titleText.setOnTouchListener(new SalePageTouchListener(this, promotion, callback));
            }
        }
        titleText.setText(promotion.getTitle());

        // A null redirect flag counts as enabled; only an explicit false removes the detail click
        // listener.
        if (promotion.getEnabledDetailRedirect() != null && !promotion.getEnabledDetailRedirect()) {
            detailContainer.setOnClickListener(null);
        } else {
            detailContainer.setOnClickListener(new SalePageDetailClickListener(this, promotion, callback));
        }
    }

    private int getActivityEnableColor() {
        return rootView.getContext().getResources().getColor(ColorResIds.icon_text_shoppingcart_activities_enable);
    }

    private int getActivityDisableColor() {
        return rootView.getContext().getResources().getColor(ColorResIds.icon_text_shoppingcart_activities_disable);
    }

    /**
     * The checks run in order and the first match wins; TotalPrice and TotalPriceDiscount both
     * report TotalPrice. If nothing matches and the promotion is not engine-based, the callback is
     * never called.
     */
    public static void handlePromotionClick(SalePagePromotionList promotion, SalePageAdapter.SalePageAdapterListener callback) {
        String promotionType = promotion.getPromotionConditionTypeDef();
        String promotionDiscountType = promotion.getPromotionConditionDiscountTypeDef();

        if (PromotionRules.isReachQty(promotionType, promotionDiscountType)) {
            callback.onQuantityChanged(promotion.getPromotionId(), PromotionTypeDef.ReachQty.name());
        } else if (PromotionRules.isTotalPrice(promotionType, promotionDiscountType)) {
            callback.onQuantityChanged(promotion.getPromotionId(), PromotionTypeDef.TotalPrice.name());
        } else if (PromotionRules.isTotalQty(promotionType, promotionDiscountType)) {
            callback.onQuantityChanged(promotion.getPromotionId(), PromotionTypeDef.TotalQty.name());
        } else if (PromotionRules.isTotalPriceDiscount(promotionType, promotionDiscountType)) {
            callback.onQuantityChanged(promotion.getPromotionId(), PromotionTypeDef.TotalPrice.name());
        } else if (promotion.isPromotionEngine()) {
            callback.onQuantityChanged(promotion.getPromotionId(), PromotionTypeDef.PromotionEngine.name());
        }
    }
}
