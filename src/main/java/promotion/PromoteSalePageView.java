/*
 * Custom layout that renders one promoted sale-page product. setData reads a RegisterStatusAction
 * and updates, in order, the sold-out state and action button, the featured badge, the rank icon,
 * the product image, the title and the prices. The constructor sets none of the view or rank
 * fields, so all must be assigned before setData runs, or it fails with a NullPointerException.
 */
package promotion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.base.config.BackInStockStatus;
import com.torlanix.data.model.promotion.v2.PromoteTelreMex;

import app.launch.ResourceIds;

import app.util.ImageLoader;

import app.view.helper.PriceTextViews;

import app.view.util.ColorMode;
import app.view.util.DensityUtils;
import app.view.util.ThemeManager;

import res.ColorRes;

import viewtint.TintHelper;

import appcore.AppCore;

import salepage.RegisterStatusAction;

public final class PromoteSalePageView extends RelativeLayout {
    public TextView titleView;
    public ImageView productImage;
    public TextView priceView,
            suggestPriceView,
            actionButton;
    public View featuredContainer;
    public ImageView featuredIcon;
    public View soldOutOverlay;
    public View soldOutMask;

    public ImageView thumbnail;
    /**
     * Exclusive upper bound for the rank; ranks from 0 to rankLimit - 1 index into rankIcons.
     */
    public int rankLimit;
    public TypedArray rankIcons;

    public PromoteSalePageView(Context context) {
        super(context);
    }

    public void setData(RegisterStatusAction data) {
        PromoteTelreMex productData = data.salePage;

        if (productData.isSoldOut()) {
            soldOutMask.setVisibility(VISIBLE);
            soldOutOverlay.setVisibility(VISIBLE);

            // When the product is sold out, the button stays active only if the sold-out action
            // type equals the back-in-stock alert value, ignoring case; any other type disables
            // it.
            if (productData.getSoldOutActionType().equalsIgnoreCase(BackInStockStatus.BACK_IN_STOCK_ALERT.getValue())) {
                actionButton.setEnabled(true);
                ThemeManager.getInstance().applyActionButtonStyle(actionButton);
            } else {
                actionButton.setEnabled(false);
                int normalColor = Color.parseColor("#dddddd");

                actionButton.setTextColor(normalColor);

                // The disabled button gets a 1dp stroke with 5dp corners, both converted to pixels
                // for the screen density. Its stroke colour is resolved by the theme from the
                // fixed disabled colour.
                GradientDrawable border = new GradientDrawable();
                int width = DensityUtils.dpToPx(1f, getResources().getDisplayMetrics());

                border.setStroke(width, ThemeManager.getInstance().resolveColor(normalColor, ColorRes.cms_color_black_865, ColorMode.regularColor.name()));
                border.setCornerRadius(DensityUtils.dpToPx(5f, getResources().getDisplayMetrics()));
                actionButton.setBackground(border);
            }
            // Sold-out prices use a fixed muted colour instead of the theme price colour.
            priceView.setTextColor(Color.parseColor("#999999"));
        } else {
            soldOutMask.setVisibility(GONE);
            soldOutOverlay.setVisibility(GONE);
            actionButton.setEnabled(true);
            ThemeManager.getInstance().applyActionButtonStyle(actionButton);
            // Prices that are in stock take the theme's price colour, given a fixed colour to work
            // from.
            priceView.setTextColor(ThemeManager.getInstance().getPriceColor(Color.parseColor("#ff5353")));
        }

        if (data.featured) {
            featuredContainer.setVisibility(VISIBLE);
            featuredIcon.setVisibility(VISIBLE);
        } else {
            featuredContainer.setVisibility(GONE);
            featuredIcon.setVisibility(GONE);
        }

        int rankIndex = data.rank;
        // The rank icon shows only when showRank is set and the rank is in range: with rankLimit
        // 3, ranks 0 to 2 show the icon, while rank 3 or -1 hides it.
        if (data.showRank && rankIndex >= 0 && rankIndex < rankLimit) {
            thumbnail.setVisibility(VISIBLE);
            thumbnail.setImageDrawable(rankIcons.getDrawable(rankIndex));
            TintHelper.setTintedBackground(thumbnail, ResourceIds.bg_common_rank, AppCore.getInstance().resourceProvider.getResources().getColor(ColorRes.icon_sidebar_all_selected));
        } else {
            thumbnail.setVisibility(GONE);
        }

        // The image address gets https: prefixed, so an address beginning with // becomes a full
        // https one.
        String url = "https:" + productData.getSalePageImageUrl();
        ImageLoader.getInstance(getContext())
                .loadImage(productImage, url);

        titleView.setText(productData.getTitle());
        PriceTextViews.setPriceText(
                new PriceTextViews(priceView, suggestPriceView),
                productData.getPrice(),
                productData.getSuggestPrice()
        );
    }
}
