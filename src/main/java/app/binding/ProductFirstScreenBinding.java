/*
 * Keeps the views of a screen under a LinearLayout root: sixteen TextViews, four LinearLayouts, a
 * ConstraintLayout, a FrameLayout, a ViewPager and a plain divider View. It also holds one nested
 * ProductSectionBinding and app views for price, tags, a sale page group, a description section
 * and a favorite button, among others. The caller supplies every view through the constructor,
 * which stores each in the field of the same name. There is no bind or inflate, and getRoot
 * returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.base.views.custom.FavoriteButton;
import com.torlanix.product.firstscreen.ui.ProductTagView;
import com.torlanix.product.firstscreen.ui.ProductYoutubeLayout;
import com.torlanix.product.firstscreen.ui.VirtualProductDescriptionView;
import com.torlanix.product.ui.ProductPriceView;
import com.torlanix.productcard.view.salepagegroup.SalePageGroupView;

public final class ProductFirstScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * An app view whose divider is the separate extraVirtualSectionDivider field. The binding does
     * not tie the two together.
     */
    @NonNull
    public final VirtualProductDescriptionView extraVirtualSection;

    @NonNull
    public final TextView addToCartCountTextview;

    /**
     * Named as a button but typed TextView, so only the TextView API is available without a cast.
     */
    @NonNull
    public final TextView btnOrderNow;

    @NonNull
    public final TextView costomerServiceTextview;

    @NonNull
    public final View extraVirtualSectionDivider;

    /**
     * Held as a binding object, not a view, so the section's views are reached through it rather
     * than through this class.
     */
    @NonNull
    public final ProductSectionBinding productSection;

    @NonNull
    public final TextView detailTextview;

    @NonNull
    public final TextView extraInfoText;

    @NonNull
    public final SalePageGroupView salePageGroupView;

    @NonNull
    public final TextView footerText;

    /**
     * addToCartLayout, costomerServiceLayout and extraInfoLayout are LinearLayout containers. They
     * are kept beside their texts addToCartCountTextview, costomerServiceTextview and
     * extraInfoText.
     */
    @NonNull
    public final LinearLayout addToCartLayout;

    @NonNull
    public final TextView gameRuleLinkTextview;

    @NonNull
    public final LinearLayout costomerServiceLayout;

    @NonNull
    public final LinearLayout extraInfoLayout;

    @NonNull
    public final FavoriteButton btnFavorite;

    @NonNull
    public final TextView gameRuleStatusTextview;

    @NonNull
    public final ConstraintLayout middleInfoLayout;

    /**
     * The only FrameLayout here, so any children placed into it are stacked on top of each other
     * rather than arranged in a row.
     */
    @NonNull
    public final FrameLayout r8SaleCenterLayout;

    @NonNull
    public final TextView itext;

    /**
     * An androidx ViewPager. Its pages come from whatever adapter the caller sets, because the
     * binding sets none.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ProductPriceView pricePointwrapper;

    @NonNull
    public final LinearLayout originalGoodsInfoLayout;

    @NonNull
    public final TextView promoListTextview;

    @NonNull
    public final TextView rightArrowTextview;

    @NonNull
    public final TextView textReviewCount;

    /**
     * promotionTagViewWrapper and extraTagViewWrapper share the ProductTagView type, so mixing
     * them up at the constructor still compiles.
     */
    @NonNull
    public final ProductTagView promotionTagViewWrapper;

    @NonNull
    public final TextView tvOriginalGoodsInfo;

    @NonNull
    public final ProductYoutubeLayout productYoutubeLayout;

    @NonNull
    public final TextView headerTextview;

    @NonNull
    public final ProductTagView extraTagViewWrapper;

    @NonNull
    public final TextView subtitleTextview;

    @NonNull
    public final TextView noteTextview;

    /**
     * Takes 33 arguments by position and stores each under its own name. Sixteen of them are
     * TextViews, so a misplaced argument compiles and only shows as wrong content at run time.
     */
    public ProductFirstScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull VirtualProductDescriptionView extraVirtualSection,
            @NonNull TextView addToCartCountTextview,
            @NonNull TextView btnOrderNow,
            @NonNull TextView costomerServiceTextview,
            @NonNull View extraVirtualSectionDivider,
            @NonNull ProductSectionBinding productSection,
            @NonNull TextView detailTextview,
            @NonNull TextView extraInfoText,
            @NonNull SalePageGroupView salePageGroupView,
            @NonNull TextView footerText,
            @NonNull LinearLayout addToCartLayout,
            @NonNull TextView gameRuleLinkTextview,
            @NonNull LinearLayout costomerServiceLayout,
            @NonNull LinearLayout extraInfoLayout,
            @NonNull FavoriteButton btnFavorite,
            @NonNull TextView gameRuleStatusTextview,
            @NonNull ConstraintLayout middleInfoLayout,
            @NonNull FrameLayout r8SaleCenterLayout,
            @NonNull TextView itext,
            @NonNull ViewPager viewPager,
            @NonNull ProductPriceView pricePointwrapper,
            @NonNull LinearLayout originalGoodsInfoLayout,
            @NonNull TextView promoListTextview,
            @NonNull TextView rightArrowTextview,
            @NonNull TextView textReviewCount,
            @NonNull ProductTagView promotionTagViewWrapper,
            @NonNull TextView tvOriginalGoodsInfo,
            @NonNull ProductYoutubeLayout productYoutubeLayout,
            @NonNull TextView headerTextview,
            @NonNull ProductTagView extraTagViewWrapper,
            @NonNull TextView subtitleTextview,
            @NonNull TextView noteTextview) {
        this.rootView = rootView;
        this.extraVirtualSection = extraVirtualSection;
        this.addToCartCountTextview = addToCartCountTextview;
        this.btnOrderNow = btnOrderNow;
        this.costomerServiceTextview = costomerServiceTextview;
        this.extraVirtualSectionDivider = extraVirtualSectionDivider;
        this.productSection = productSection;
        this.detailTextview = detailTextview;
        this.extraInfoText = extraInfoText;
        this.salePageGroupView = salePageGroupView;
        this.footerText = footerText;
        this.addToCartLayout = addToCartLayout;
        this.gameRuleLinkTextview = gameRuleLinkTextview;
        this.costomerServiceLayout = costomerServiceLayout;
        this.extraInfoLayout = extraInfoLayout;
        this.btnFavorite = btnFavorite;
        this.gameRuleStatusTextview = gameRuleStatusTextview;
        this.middleInfoLayout = middleInfoLayout;
        this.r8SaleCenterLayout = r8SaleCenterLayout;
        this.itext = itext;
        this.viewPager = viewPager;
        this.pricePointwrapper = pricePointwrapper;
        this.originalGoodsInfoLayout = originalGoodsInfoLayout;
        this.promoListTextview = promoListTextview;
        this.rightArrowTextview = rightArrowTextview;
        this.textReviewCount = textReviewCount;
        this.promotionTagViewWrapper = promotionTagViewWrapper;
        this.tvOriginalGoodsInfo = tvOriginalGoodsInfo;
        this.productYoutubeLayout = productYoutubeLayout;
        this.headerTextview = headerTextview;
        this.extraTagViewWrapper = extraTagViewWrapper;
        this.subtitleTextview = subtitleTextview;
        this.noteTextview = noteTextview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
