/*
 * Supplies item count and view types for SalePageAdapter by reading its salePages list, where each
 * CartItemQuantity reports its own view type; the nested holder base gives every sale-page holder
 * a no-op bind to override.
 */
package com.torlanix.module.shoppingcart.ui.daldenex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cart.CartItemQuantity;

public abstract class BaseSalePageAdapter extends RecyclerView.Adapter<BaseSalePageAdapter.BaseSalePageViewHolder> {

    @Override
    public final int getItemViewType(int position) {
        // Casts this to SalePageAdapter, so any other subclass throws ClassCastException here and
        // in getItemCount.
        CartItemQuantity cartItemQuantity = ((SalePageAdapter) this).salePages.get(position);
        return cartItemQuantity.getViewType();
    }

    @Override
    public final int getItemCount() {
        return ((SalePageAdapter) this).salePages.size();
    }

    public abstract static class BaseSalePageViewHolder<T extends CartItemQuantity> extends RecyclerView.ViewHolder {

        public BaseSalePageViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(T cartItemQuantity) {
            // do nothing
        }
    }
}
