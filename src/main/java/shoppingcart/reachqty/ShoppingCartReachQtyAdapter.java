/*
 * Feeds the reach-quantity cart screen from a mixed list of ReachQtyListItem objects.
 * getItemViewType maps each item's class to a number, and onCreateViewHolder builds the holder for
 * that number. onBindViewHolder passes the item's getResult() to the holder's bind. The two
 * listeners are read only when holders are created, so a listener set afterwards does not reach
 * holders that already exist.
 */
package shoppingcart.reachqty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.ShoppingCartLayoutIds;
import holders.BindableViewHolder;
import holders.MySalePageBottomViewHolder;
import holders.PromotionHeadViewHolder;
import holders.PromotionInfoViewHolder;
import holders.PromotionSalePageViewHolder;
import items.MySalePageBottomItem;
import items.MySalePageItem;
import items.PromotionHeadItem;
import items.PromotionInfoItem;
import items.ReachQtyListItem;

public final class ShoppingCartReachQtyAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable; nothing in this class calls a notify method when it changes, so callers
     * must do so themselves.
     */
    public List<ReachQtyListItem> items;
    /**
     * Handed to each PromotionSalePageViewHolder at creation; may be null if never set.
     */
    public PromotionSalePageViewHolder.OnSalePageClickListener callback;
    public PromotionInfoViewHolder.OnPromotionClickListener promotionListener;

    public ShoppingCartReachQtyAdapter() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. Any other class falls to 4, which
        // onCreateViewHolder turns into a blank row; these numbers must stay in step with its
        // branches.
        if (items.get(position) instanceof PromotionInfoItem)
            return 0;
        else if (items.get(position) instanceof PromotionHeadItem)
            return 1;
        else if (items.get(position) instanceof ShoppingCartSalePageItem)
            return 2;
        else if (items.get(position) instanceof MySalePageItem)
            return 3;
        else if (items.get(position) instanceof MySalePageBottomItem)
            return 5;
        else
            return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must extend BindableViewHolder, and it receives the item's getResult(), not
        // the item itself.
        BindableViewHolder vh = (BindableViewHolder) holder;
        vh.bind(items.get(position).getResult());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == 3) {
            // Layouts are inflated with a null parent, so the root's layout params from XML are
            // dropped and RecyclerView supplies default ones.
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_my_salepage, null);
            holder = new ReachQtyPromotionViewHolder(view);
        } else if (viewType == 5) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_my_salepage_bottom, null);
            holder = new MySalePageBottomViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_info, null);
            PromotionInfoViewHolder promotionInfoHolder = new PromotionInfoViewHolder(view);
            holder = promotionInfoHolder;
            // The listener and views are set on the holder's public fields right after
            // construction; the listener is whatever promotionListener holds at this moment,
            // possibly null.
            promotionInfoHolder.listener = this.promotionListener;
            promotionInfoHolder.noticeIcon = (ImageView) view.findViewById(IdRes2.shoppingcart_pomote_notice);
            promotionInfoHolder.nameText = (TextView) view.findViewById(IdRes2.shoppingcart_reach_qty_promotion_info_name);
            promotionInfoHolder.infoText = (TextView) view.findViewById(IdRes2.shoppingcart_reach_qty_promotion_info_infomation);
            promotionInfoHolder.dueDateText = (TextView) view.findViewById(IdRes2.shoppingcart_reach_qty_promotion_info_due_date);
        } else if (viewType == 1) {
            TextView tv = (TextView) inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_head, null);
            holder = new PromotionHeadViewHolder(tv);
        } else if (viewType == 2) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_promotion_salepage, null);
            holder = new PromotionSalePageViewHolder(view, this.callback);
        } else {
            // Fallback for type 4: an empty TextView, so an unknown item takes a row but shows
            // nothing.
            final Context context = parent.getContext();
            TextView blank = new TextView(context);
            holder = new EmptyViewHolder(blank);
        }
        return holder;
    }
}
