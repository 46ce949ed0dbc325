/*
 * Shows one reach-quantity promotion block in the cart list. The block has a horizontal list of
 * the cart's sale pages that belong to the promotion, one row per qualifying promotion condition,
 * and the promotion's total quantity and payment. The constructor looks up the views once and
 * wires the horizontal RecyclerView to a ReachQtySalePageAdapter with ReachQtyItemDecoration
 * spacing. Each bind refills everything from a MySalePageItem, clearing the old condition rows
 * first because the holder is recycled between items.
 */
package shoppingcart.reachqty;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashSet;

import app.resources.IdRes2;
import app.resources.ShoppingCartLayoutIds;
import app.resources.StringResources;
import colors.ColorStateListHelper;
import app.launch.DrawableIds;
import app.currency.CurrencyAmount;
import currency.CurrencyFormatter;
import holders.BindableViewHolder;
import items.MySalePageItem;
import salepages.ReachQtySalePageAdapter;
import spans.ColoredText;
import spans.StyledText;

public final class ReachQtyPromotionViewHolder extends BindableViewHolder {
    public final LayoutInflater inflater;
    public final ReachQtySalePageAdapter adapter;
    public final LinearLayout promotionConditions;
    public final TextView totalQty;
    public final TextView totalPayment;

    /**
     * The root must contain the recycler view, the condition container and both total TextViews. A
     * missing recycler view throws here; a missing container or text view throws later in bind.
     */
    public ReachQtyPromotionViewHolder(View rootView) {
        super(rootView);
        // Kept for bind, which inflates one row per condition.
        inflater = LayoutInflater.from(this.itemView.getContext());

        RecyclerView reachQtyRecyclerView = (RecyclerView) rootView.findViewById(IdRes2.shoppingcart_reach_qty_recyclerview);
        promotionConditions = (LinearLayout) rootView.findViewById(IdRes2.shoppingcart_reach_qty_promotion_conditions);
        totalPayment = (TextView) rootView.findViewById(IdRes2.shoppingcart_reach_qty_total_payment);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        reachQtyRecyclerView.setLayoutManager(linearLayoutManager);
        reachQtyRecyclerView.addItemDecoration(new ReachQtyItemDecoration());

        // Created once per holder and reused across binds; bind only swaps its salePages list.
        adapter = new ReachQtySalePageAdapter();
        reachQtyRecyclerView.setAdapter(adapter);

        totalQty = (TextView) rootView.findViewById(IdRes2.shoppingcart_reach_qty_total_qty);
    }

    @Override
    public void bind(Object data) {
        // Any data that is not a MySalePageItem throws ClassCastException here.
        final MySalePageItem reachQtyItem = (MySalePageItem) data;
        //初始化前次資料
        promotionConditions.removeAllViews();
        ShoppingCartV4 shoppingCart = reachQtyItem.shoppingCart;
        ReachQtyPromotionList reachQtyPromotion = reachQtyItem.reachQtyPromotion;
        // Ids are compared as decimal text, so promotion id 1024 and a cart entry with sale page
        // id 1024 both become "1024" and match; duplicate ids in the promotion collapse in the
        // set.
        HashSet<String> salePageIds = new HashSet<>();
        for (Long spId : reachQtyPromotion.getSalePageIdList()) {
            salePageIds.add(spId.toString());
        }
        ArrayList<TelreMex> telreMex = new ArrayList<>();
        // Walks every group in cart order and keeps each entry whose sale page id the promotion
        // lists; ids the cart does not contain yield nothing.
        for (SalePageGroupList group : shoppingCart.getShoppingCartData().getSalePageGroupList()) {
            for (TelreMex sale : group.getTelreMex()) {
                if (salePageIds.contains(String.valueOf(sale.getSalePageId()))) {
                    telreMex.add(sale);
                }
            }
        }
        // The list is replaced wholesale, and notifyDataSetChanged redraws the whole horizontal
        // strip.
        adapter.salePages = telreMex;
        adapter.notifyDataSetChanged();

        // Each condition adds at most one row; a condition that fits neither branch below is
        // inflated but never added.
        for (final CalculatedCondition condition : reachQtyPromotion.getCalculatedConditions()) {
            // The container is passed only for layout params; with attachToRoot false, the row
            // appears only through addView in a branch below.
            final View rowView = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_reach_qty_promotion_root, promotionConditions, false);
            final TextView matchPromotion = (TextView) rowView.findViewById(IdRes2.shoppingcart_reach_qty_match_promotion);
            final TextView matchPrice = (TextView) rowView.findViewById(IdRes2.shoppingcart_reach_qty_match_price);

            // A matched condition with a non-zero id shows the confirm icon tinted #428bca, the
            // condition's total payment and its quantity.
            if (condition.getId() != 0 && condition.getIsMatched()) {

                matchPromotion.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_cart_conform, 0, 0, 0);
                int iconColorNormal = Color.parseColor("#428bca");
                int iconColorPressed = Color.parseColor("#428bca");
                // The drawable is wrapped and mutated before tinting so the tint changes this
                // row's copy rather than state shared with other uses of the same resource.
                Drawable icon = DrawableCompat.wrap(matchPromotion.getCompoundDrawables()[0]);
                icon.mutate();
                DrawableCompat.setTintList(icon, ColorStateListHelper.create(iconColorNormal, iconColorPressed));
                matchPromotion.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

                // The currency symbol is switched on before toString so the printed amount carries
                // it.
                CurrencyAmount totalPayment = CurrencyFormatter.from(condition.getTotalPayment());
                totalPayment.showCurrencySymbol = true;
                matchPrice.setText(String.valueOf(totalPayment.toString()));

                // The quantity fills the placeholder of the condition string; a condition with 3
                // items passes "3".
                String qty = String.valueOf(condition.getSalePageTotalQty());
                matchPromotion.setText(this.itemView.getContext().getString(StringResources.shoppingcart_mysalepage_condition_qty, qty));

                promotionConditions.addView(rowView);
            } else if (condition.getId() == 0 && condition.getSalePageTotalQty() != 0) {
                matchPromotion.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_cart_incompatible_state, 0, 0, 0);
                int iconColorNormal = Color.parseColor("#bcbcbc");
                int iconColorPressed = Color.parseColor("#bcbcbc");
                Drawable icon = DrawableCompat.wrap(matchPromotion.getCompoundDrawables()[0]);
                icon.mutate();
                DrawableCompat.setTintList(icon, ColorStateListHelper.create(iconColorNormal, iconColorPressed));
                matchPromotion.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

                StyledText notMatch = new StyledText(this.itemView.getContext().getString(StringResources.shoppingcart_not_match_promotion));
                ColoredText notMatchStr = new ColoredText(notMatch, Color.parseColor("#666666"));
                matchPrice.setText(notMatchStr.build());

                String qty = String.valueOf(condition.getSalePageTotalQty());
                matchPromotion.setText(this.itemView.getContext().getString(StringResources.shoppingcart_mysalepage_condition_qty, qty));

                promotionConditions.addView(rowView);
            }
        }


        // Both totals come from the promotion itself, not from summing the conditions or the sale
        // pages found above.
        String totalQtyString = String.valueOf(reachQtyPromotion.getTotalQty());
        totalQty.setText(itemView.getContext().getString(StringResources.shoppingcart_salepage_qty_num, totalQtyString));

        CurrencyAmount currencyAmount = CurrencyFormatter.from(reachQtyPromotion.getTotalPayment());
        currencyAmount.showCurrencySymbol = true;
        String totalPaymentString = currencyAmount.toString();
        totalPayment.setText(totalPaymentString);

    }
}
