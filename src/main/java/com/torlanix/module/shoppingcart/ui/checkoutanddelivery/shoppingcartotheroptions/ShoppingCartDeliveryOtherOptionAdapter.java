/*
 * Feeds a RecyclerView of delivery options grouped by temperature. getItemViewType turns each
 * OtherOptionItem's type string into an int code, and onCreateViewHolder turns that code back into
 * a layout and holder. The three TemperatureTypeDef names become option rows wired to
 * itemListener, and the three *_HEAD strings become header rows with their own layouts. SPACE
 * becomes a spacer row, and anything else becomes an empty TextureView-backed holder.
 * deliveryTypeList and itemListener are public fields that must be set before the list is laid
 * out.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.shoppingcart.listener.OtherOptionBaseViewHolder;
import app.shoppingcart.listener.OtherOptionEmptyViewHolder;
import app.shoppingcart.listener.OtherOptionHeaderViewHolder;
import app.shoppingcart.listener.OtherOptionItem;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import app.resources.ShoppingCartLayoutIds;

import java.util.ArrayList;

public final class ShoppingCartDeliveryOtherOptionAdapter extends RecyclerView.Adapter<OtherOptionBaseViewHolder> {

    /**
     * Read only when an option row holder is created (codes 0, 1, 2); header, spacer and empty
     * holders never receive it.
     */
    public OtherOptionItemListener itemListener;
    public ArrayList<OtherOptionItem> deliveryTypeList;

    @Override
    public final OtherOptionBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        OtherOptionBaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes 0 to 2 share one row layout and holder class, while 3 to 5 each pick a distinct
        // header layout; e.g. an item typed "FREEZER_HEAD" gets code 4 from getItemViewType and
        // the freezer header layout here.
        if (viewType == 3) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_normal_head_item, parent, false);
            viewHolder = new OtherOptionHeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_item, null);
            viewHolder = new OtherOptionItemViewHolder(view, itemListener);
        } else if (viewType == 4) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_freezer_head_item, parent, false);
            viewHolder = new OtherOptionHeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_item, null);
            viewHolder = new OtherOptionItemViewHolder(view, itemListener);
        } else if (viewType == 5) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_refrigerator_head_item, parent, false);
            viewHolder = new OtherOptionHeaderViewHolder(view);
        }else if (viewType == 2) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_delivery_other_option_item, null);
            viewHolder = new OtherOptionItemViewHolder(view, itemListener);
        }else if (viewType == 7) {
            View view = inflater.inflate(ShoppingCartLayoutIds.shopping_cart_other_option_space, null);
            viewHolder = new OtherOptionHeaderViewHolder(view);
        } else {
            // Covers code 6 and any other code without a branch, giving an empty holder rather
            // than null.
            viewHolder = new OtherOptionEmptyViewHolder(new TextureView(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public final int getItemViewType(int position) {

        // Throws if deliveryTypeList is unset or position is out of range; item.type must be non-null or
        // equals below throws.
        OtherOptionItem item = deliveryTypeList.get(position);
        String viewType = item.type;

        // Code 6 has no branch in onCreateViewHolder, so an unknown type string, e.g. "EXPRESS",
        // ends up with the empty holder there.
        int invalidViewType = 6;

        if (viewType.equals(TemperatureTypeDef.Normal.name())) {
            return 0;
        } else if (viewType.equals(TemperatureTypeDef.Freezer.name())) {
            return 1;
        }else if (viewType.equals(TemperatureTypeDef.Refrigerator.name())) {
            return 2;
        } else if (viewType.equals("NORMAL_HEAD")) {
            return 3;
        } else if (viewType.equals("FREEZER_HEAD")) {
            return 4;
        }else if (viewType.equals("REFRIGERATOR_HEAD")) {
            return 5;
        } else if (viewType.equals("SPACE")) {
            return 7;
        }else {
            return invalidViewType;
        }
    }

    @Override
    public final void onBindViewHolder(OtherOptionBaseViewHolder holder, int position) {
        // Every holder kind, headers and the empty one included, receives the raw item through
        // bind.
        holder.bind(deliveryTypeList.get(position));
    }

    @Override
    public final int getItemCount() {
        return deliveryTypeList.size();
    }

    /**
     * Declares no methods; it only types the object handed to option row holders.
     */
    public interface OtherOptionItemListener {

    }
}
