/*
 * Builds the shopping cart's sale-page list rows. Each entry in salePages reports a view type
 * through BaseSalePageAdapter.getItemViewType; onCreateViewHolder maps that code to a layout and
 * holder, and onBindViewHolder hands the entry to the holder's bind. Most holders get the
 * adapter's listener, either as a constructor argument or by field assignment, so user actions
 * flow back through SalePageAdapterListener. Codes 15 and 16 build a view for the shared buy-extra
 * component or gift component, register it on that component and fill it from the component's
 * data. Unknown codes get a hidden empty view.
 */
package com.torlanix.module.shoppingcart.ui.daldenex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppingcart.viewholder.SalePageDefaultViewHolder;
import app.shoppingcart.viewholder.SalePageItemViewHolder;
import app.shoppingcart.viewholder.SalePageViewHolderA;
import app.shoppingcart.viewholder.SalePageViewHolderB;
import app.shoppingcart.viewholder.SalePageViewHolderC;
import app.shoppingcart.viewholder.SalePageViewHolderF;
import app.shoppingcart.viewholder.SalePageViewHolderG;
import app.shoppingcart.viewholder.SalePageWithCouponViewHolder;

import cart.CartItem;
import cart.CartItemQuantity;

import app.prilavik.PrilaVikAdapter;
import app.prilavik.PrilaVikComponent;
import app.prilavik.PrilaVikGiftComponent;
import app.prilavik.PrilaVikGiftLayoutManager;
import app.prilavik.PrilaVikGiftView;
import app.prilavik.PrilaVikItemDecoration;
import app.prilavik.PrilaVikLayoutManager;
import app.prilavik.PrilaVikView;

import app.resources.IdRes2;
import app.resources.ShoppingCartLayoutIds;

import com.torlanix.data.model.shoppingcart.prilavik.PrilaVikData;
import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod;
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount;
import com.torlanix.module.shoppingcart.ui.daldenex.salepage.SalePageItemView;

import daldenex.PrilaVikGiftViewHolder;
import daldenex.PrilaVikViewHolder;
import daldenex.SalePageEmptyViewHolder;
import app.shoppingcart.viewholder.SalePageGiftCouponViewHolder;
import daldenex.SalePageShippingHintViewHolder;
import daldenex.SalePageTemperatureHeaderViewHolder;
import daldenex.SalePageTemperatureViewHolder;
import daldenex.SummaryViewHolder;

import couponholders.CouponBlockViewHolder;

import shoppingcart.designatepromotion.DesignatePaymentPromotionViewHolder;

import giftholders.GiftPromotionMatchedViewHolder;
import giftholders.GiftPromotionNonMatchedViewHolder;
import giftholders.GiftPromotionTitleViewHolder;

import promotion2.MatchPromotionTitleHolder;
import promotion2.NonMatchPromotionTitleHolder;
import promotion2.PromotionTitleHolder;
import promotion2.PromotionViewHolder;

import rewardholders.RewardPromotionHeaderViewHolder;
import rewardholders.RewardPromotionViewHolder;

import java.util.ArrayList;

public final class SalePageAdapter extends BaseSalePageAdapter {
    /**
     * Read when each holder is created; holders that get it by field assignment keep the value
     * current at that moment, so a later replacement does not reach them. SalePageSwipeCallback
     * also reads it on each swipe.
     */
    public SalePageAdapterListener listener;
    /**
     * Backs both getItemCount and getItemViewType in the base class, so any change to it must be
     * followed by the usual RecyclerView notify calls.
     */
    public ArrayList<CartItemQuantity> salePages = new ArrayList<>();
    public final FragmentActivity activity;
    /**
     * Shared by every code 15 row: each creation of that row builds a new view and stores it on
     * this component, replacing the previous one.
     */
    public final PrilaVikComponent prilaVikComponent;
    /**
     * Same role for code 16 rows, through its prilaVikGiftView field.
     */
    public final PrilaVikGiftComponent prilaVikGiftComponent;

    /**
     * Both components must be non-null by the time codes 15 or 16 are created, since those cases
     * read their activity at once.
     */
    public SalePageAdapter(FragmentActivity activity, PrilaVikComponent prilaVikComponent, PrilaVikGiftComponent prilaVikGiftComponent) {
        this.activity = activity;
        this.prilaVikComponent = prilaVikComponent;
        this.prilaVikGiftComponent = prilaVikGiftComponent;
    }

    @Override
    public final void onBindViewHolder(BaseSalePageViewHolder holder, int position) {
        // The raw holder type lets any CartItemQuantity through; each holder's bind gets the entry
        // at this position, and the base bind ignores it.
        holder.bind(salePages.get(position));
    }

    @Override
    public final BaseSalePageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseSalePageViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes with no case, such as 0, 5, 6, 18 to 20, 22, 24 or anything above 36, reach the
        // default branch.
        switch (viewType) {
            // Codes 1 and 2 share the temperature layout but use different holders, the header and
            // the row.
            case 1: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_temperature_layout, null);
                viewHolder = new SalePageTemperatureHeaderViewHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_temperature_layout, null);
                viewHolder = new SalePageTemperatureViewHolder(view);
                break;
            }
            // Codes 3, 4, 7, 28 and 29 share the sale-page layout and differ only in holder class;
            // each gets the listener and its inner SalePageItemView by field assignment, the same
            // inner view the swipe callback moves.
            case 3: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, null);
                SalePageViewHolderA holderA = new SalePageViewHolderA(view);
                viewHolder = holderA;
                holderA.listener = listener;
                holderA.salePageItemView = (SalePageItemView) view.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            case 4: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, null);
                SalePageViewHolderB holderB = new SalePageViewHolderB(view);
                viewHolder = holderB;
                holderB.listener = listener;
                holderB.salePageItemView = (SalePageItemView) view.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            case 7: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, null);
                SalePageViewHolderC holderC = new SalePageViewHolderC(view);
                viewHolder = holderC;
                holderC.listener = listener;
                // viewHolder.itemView is the inflated view itself, so this lookup matches the one
                // in cases 3 and 4.
                holderC.salePageItemView = (SalePageItemView) viewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            case 8: {
                View view = inflater.inflate(ShoppingCartLayoutIds.salepage_shipping_hint, null);
                viewHolder = new SalePageShippingHintViewHolder(view, this.listener);
                break;
            }
            case 9: {
                // Unlike the null-root inflations, this passes parent with attachToRoot false, so
                // the root's XML layout parameters are kept while RecyclerView still does the
                // attaching.
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_block, parent, false);
                viewHolder = new CouponBlockViewHolder(view, listener);
                break;
            }
            case 10: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_layout_title, null);
                viewHolder = new MatchPromotionTitleHolder(view);
                break;
            }
            case 11: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_layout_title, null);
                viewHolder = new NonMatchPromotionTitleHolder(view);
                break;
            }
            // Codes 12, 14 and 21 produce the same promotion holder with the same wiring; any
            // difference between them shows only through the entry passed to bind.
            case 12:
            case 14:
            case 21: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion, parent, false);
                PromotionViewHolder promotionViewHolder = new PromotionViewHolder(view);
                viewHolder = promotionViewHolder;
                promotionViewHolder.listener = listener;
                // All nine view fields of the holder are filled here, at creation, rather than by
                // the holder itself.
                promotionViewHolder.promotionTypeTag = (TextView) view.findViewById(IdRes2.promotion_type_tag);
                promotionViewHolder.promotionConditionTitle = (TextView) view.findViewById(IdRes2.promotion_condition_title);
                promotionViewHolder.promotionTitle = (TextView) view.findViewById(IdRes2.promotion_title);
                promotionViewHolder.promotionDiscountTitle = (TextView) view.findViewById(IdRes2.promotion_discount_title);
                promotionViewHolder.promotionDiscountDescription = (TextView) view.findViewById(IdRes2.tv_promotion_discount_description);
                promotionViewHolder.promotionDetail = (TextView) view.findViewById(IdRes2.tv_promotion_detail);
                promotionViewHolder.promotionArrow = (ImageView) view.findViewById(IdRes2.iv_promotion_arrow);
                promotionViewHolder.excludeCouponTitleGroup = (Group) view.findViewById(IdRes2.promotion_exclude_coupon_title_group);
                promotionViewHolder.viewReason = (TextView) view.findViewById(IdRes2.tv_promotion_view_reason);
                break;
            }
            case 13: {
                View view = inflater.inflate(ShoppingCartLayoutIds.check_salepage_summary , null);
                viewHolder = new SummaryViewHolder(view);
                break;
            }
            case 15: {
                // Builds the buy-extra view and fills it with the component's current data
                PrilaVikComponent component = prilaVikComponent;
                // The view is built with the component's activity, not the adapter's activity or
                // the parent's context.
                Activity componentActivity = component.activity;
                PrilaVikView prilaVikView = new PrilaVikView(componentActivity);
                prilaVikView.context = componentActivity;
                prilaVikView.setOrientation(LinearLayout.VERTICAL);
                // isInEditMode is true only inside layout tools, so on a device the buy-extra
                // layout is always inflated and title and adapter are set before the fill below
                // uses them.
                if (!prilaVikView.isInEditMode()) {
                    View.inflate(componentActivity, ShoppingCartLayoutIds.shoppingcart_buy_extra, prilaVikView);
                    prilaVikView.title = (TextView) prilaVikView.findViewById(IdRes2.buy_extra_title);
                    prilaVikView.telreMex = (RecyclerView) prilaVikView.findViewById(IdRes2.buy_extra_sale_page_list);
                    // The inner list gets its own layout manager, decoration and a fresh
                    // PrilaVikAdapter for each created view.
                    prilaVikView.telreMex.setHasFixedSize(true);
                    PrilaVikLayoutManager layoutManager = new PrilaVikLayoutManager(prilaVikView, prilaVikView.context);
                    prilaVikView.telreMex.setLayoutManager(layoutManager);
                    prilaVikView.telreMex.addItemDecoration(new PrilaVikItemDecoration(componentActivity));
                    PrilaVikAdapter prilaVikAdapter = prilaVikView.adapter = new PrilaVikAdapter();
                    prilaVikView.telreMex.setAdapter(prilaVikAdapter);
                }
                // Set before setPrilaVikComponent so the component already points at this view
                // when linked.
                component.prilaVikView = prilaVikView;
                prilaVikView.setPrilaVikComponent(component);
                // Filled only when the component is available and shouldShow is set; otherwise the
                // view keeps its empty title and no data is supplied here. The data is written
                // through component.prilaVikView, which is the view just assigned.
                if (component.isAvailable() && component.shouldShow) {
                    PrilaVikView currentView = component.prilaVikView;
                    PrilaVikData prilaVikData = component.data;
                    currentView.title.setText(prilaVikData.getTitle());
                    currentView.adapter.salePages = prilaVikData.getTelreMex();
                    // Redraws the inner list after its salePages reference is swapped for the
                    // data's list.
                    currentView.adapter.notifyDataSetChanged();
                }
                // component.prilaVikView still refers to the new view here, so the holder wraps
                // the view this case built.
                viewHolder = new PrilaVikViewHolder(component.prilaVikView);
                break;
            }
            case 16: {
                // Builds the buy-extra gift view and fills it with the component's current data
                PrilaVikGiftComponent component = prilaVikGiftComponent;
                Activity componentActivity = component.activity;
                PrilaVikGiftView prilaVikGiftView = new PrilaVikGiftView(componentActivity);
                prilaVikGiftView.context = componentActivity;
                prilaVikGiftView.setOrientation(LinearLayout.VERTICAL);
                if (!prilaVikGiftView.isInEditMode()) {
                    // Uses the same buy-extra layout as code 15 but also binds the threshold,
                    // difference and go-homepage texts.
                    View.inflate(componentActivity, ShoppingCartLayoutIds.shoppingcart_buy_extra, prilaVikGiftView);
                    prilaVikGiftView.title = (TextView) prilaVikGiftView.findViewById(IdRes2.buy_extra_title);
                    prilaVikGiftView.threshold = (TextView) prilaVikGiftView.findViewById(IdRes2.buy_extra_title_threshold);
                    prilaVikGiftView.difference = (TextView) prilaVikGiftView.findViewById(IdRes2.buy_extra_title_difference);
                    prilaVikGiftView.goHomepage = (TextView) prilaVikGiftView.findViewById(IdRes2.buy_extra_title_go_homepage);
                    prilaVikGiftView.telreMex = (RecyclerView) prilaVikGiftView.findViewById(IdRes2.buy_extra_sale_page_list);
                    prilaVikGiftView.telreMex.setHasFixedSize(true);
                    PrilaVikGiftLayoutManager layoutManager = new PrilaVikGiftLayoutManager(prilaVikGiftView, prilaVikGiftView.context);
                    prilaVikGiftView.telreMex.setLayoutManager(layoutManager);
                    prilaVikGiftView.telreMex.addItemDecoration(new PrilaVikItemDecoration(componentActivity));
                    PrilaVikAdapter prilaVikAdapter = prilaVikGiftView.adapter = new PrilaVikAdapter();
                    prilaVikGiftView.telreMex.setAdapter(prilaVikAdapter);
                }
                // Stored on the component before linking, as in code 15, and then filled through
                // setData with both data and info when the same availability and shouldShow check
                // passes.
                component.prilaVikGiftView = prilaVikGiftView;
                prilaVikGiftView.setPrilaVikComponent(component);
                if (component.isAvailable() && component.shouldShow) {
                    component.prilaVikGiftView.setData(component.data, component.info);
                }
                viewHolder = new PrilaVikGiftViewHolder(component.prilaVikGiftView);
                break;
            }
            case 17: {
                // Code 17 uses the sale-page layout like codes 3, 4, 7, 28 and 29, with the coupon
                // variant holder.
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, parent, false);
                SalePageWithCouponViewHolder withCouponViewHolder = new SalePageWithCouponViewHolder(view);
                viewHolder = withCouponViewHolder;
                withCouponViewHolder.listener = listener;
                withCouponViewHolder.salePageItemView = (SalePageItemView) view.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            // Codes 23 and 26 inflate the same gift-coupon layout into two different classes both
            // named SalePageGiftCouponViewHolder, told apart only by package.
            case 23: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_giftcouponitem_layout, null);
                viewHolder = new SalePageGiftCouponViewHolder(view, listener);
                break;
            }
            case 25: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, parent, false);
                // Codes 25 and 27 pass the listener through the constructor and look up no inner
                // view here.
                viewHolder = new SalePageDefaultViewHolder(view, listener);
                break;
            }
            case 26: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_giftcouponitem_layout, null);
                viewHolder = new salepageholders.SalePageGiftCouponViewHolder(view, listener);
                break;
            }
            case 27: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, parent, false);
                viewHolder = new SalePageItemViewHolder(view, listener);
                break;
            }
            case 28: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, null);
                SalePageViewHolderF holderF = new SalePageViewHolderF(view);
                viewHolder = holderF;
                holderF.listener = listener;
                holderF.salePageItemView = (SalePageItemView) viewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            case 29: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_salepage_view, null);
                SalePageViewHolderG holderG = new SalePageViewHolderG(view);
                viewHolder = holderG;
                holderG.listener = listener;
                holderG.salePageItemView = (SalePageItemView) viewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
                break;
            }
            // Codes 30 to 36 cover reward, designated payment and gift promotions; 33 and 34 reuse
            // the promotion title layout from codes 10 and 11 with other holders.
            case 30: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_reward_promotion_header_layout, parent, false);
                viewHolder = new RewardPromotionHeaderViewHolder(view);
                break;
            }
            case 31: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_reward_promotion_layout, parent, false);
                viewHolder = new RewardPromotionViewHolder(view, listener);
                break;
            }
            case 32: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_designate_promotion_layout, parent, false);
                viewHolder = new DesignatePaymentPromotionViewHolder(view, listener);
                break;
            }
            case 33: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_layout_title, null);
                viewHolder = new PromotionTitleHolder(view);
                break;
            }
            case 34: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_layout_title, null);
                viewHolder = new GiftPromotionTitleViewHolder(view);
                break;
            }
            case 35: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_gift_promotion_matched, parent, false);
                viewHolder = new GiftPromotionMatchedViewHolder(view, listener);
                break;
            }
            case 36: {
                View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_gift_promotion_non_matched, parent, false);
                viewHolder = new GiftPromotionNonMatchedViewHolder(view, listener);
                break;
            }
            default: {
                // An unmatched code yields a plain View set to GONE, so a row with an unexpected
                // type is hidden instead of failing.
                View view = new View(activity);
                view.setVisibility(View.GONE);
                viewHolder = new SalePageEmptyViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }


    /**
     * Callbacks for row events; holders created above receive it, and SalePageSwipeCallback calls
     * onViewHolderAction with the swiped holder.
     */
    public interface SalePageAdapterListener {
        void onSpecChanged(int quantity, String salePageId, boolean isOutOfStock);

        void onRefresh();

        void onSalePageCheck(CartItem cartItem);

        void onSalePageAction(CartItem cartItem);

        void onSalePageFavorite(CartItem cartItem);
        void onSalePageDelete(CartItem cartItem);

        void onSalePageClick(TelreMex telreMex);
        void onCouponClick();
        void onGiftCouponClick();


        /**
         * Receives the whole holder after a swipe, leaving the reaction to the implementer.
         */
        void onViewHolderAction(RecyclerView.ViewHolder viewHolder);

        void onDeliveryPeriodSelected(SelectedDeliveryPeriod selectedDeliveryPeriod);

        void onQuantityChanged(int position, String salePageId);

        void onItemRemoved(int giftQuantity);

        void onMaxDeliveryCountSelected(SelectedMaxDeliveryCount selectedMaxDeliveryCount);

        void onSalePageRemove(TelreMex salePage);

        void onPositionSelected(int scrollPosition);
    }

}
