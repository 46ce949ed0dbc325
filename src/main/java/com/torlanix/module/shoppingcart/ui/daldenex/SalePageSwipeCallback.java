/*
 * Lets sale-page rows be swiped toward the start edge while the outer row stays in place: only the
 * inner SalePageItemView moves, revealing the favorite-or-delete text underneath. getMovementFlags
 * enables swipe only for the sale-page holder classes SalePageAdapter creates, and disables drag
 * for all rows. When a swipe completes, the holder goes to the adapter's listener through
 * onViewHolderAction; this class itself removes nothing. adapter must be set before any swipe.
 */
package com.torlanix.module.shoppingcart.ui.daldenex;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppingcart.viewholder.SalePageGiftCouponViewHolder;

import app.resources.IdRes2;

import app.shoppingcart.viewholder.SalePageDefaultViewHolder;
import app.shoppingcart.viewholder.SalePageItemViewHolder;
import app.shoppingcart.viewholder.SalePageViewHolderA;
import app.shoppingcart.viewholder.SalePageViewHolderB;
import app.shoppingcart.viewholder.SalePageViewHolderC;
import app.shoppingcart.viewholder.SalePageViewHolderF;
import app.shoppingcart.viewholder.SalePageViewHolderG;
import app.shoppingcart.viewholder.SalePageWithCouponViewHolder;

public final class SalePageSwipeCallback extends ItemTouchHelper.Callback {
    public SalePageAdapter adapter;
    public View itemView;
    public TextView favoriteOrDeleteView;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag stays 0 for every row, and onMove returning false matches that.
        int dragFlags = 0, swipeFlags = 0;

        // These are the holders SalePageAdapter builds for codes 3, 4, 7, 17, 23, 25, 26, 27, 28
        // and 29; any other row gets no swipe flag and cannot be swiped.
        if (viewHolder instanceof SalePageViewHolderA ||
            viewHolder instanceof SalePageViewHolderB ||
            viewHolder instanceof SalePageViewHolderC ||
            viewHolder instanceof SalePageWithCouponViewHolder ||
            viewHolder instanceof SalePageGiftCouponViewHolder ||
            viewHolder instanceof SalePageDefaultViewHolder ||
            viewHolder instanceof salepageholders.SalePageGiftCouponViewHolder ||
            viewHolder instanceof SalePageViewHolderF ||
            viewHolder instanceof SalePageItemViewHolder ||
            viewHolder instanceof SalePageViewHolderG) {

            BaseSalePageAdapter.BaseSalePageViewHolder salePageViewHolder = (BaseSalePageAdapter.BaseSalePageViewHolder) viewHolder;
            // Caches the views of the last holder asked about; onChildDraw and clearView look up
            // the views of their own holder argument instead.
            itemView =  salePageViewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
            favoriteOrDeleteView = salePageViewHolder.itemView.findViewById(IdRes2.tv_shoppingcart_favorite_or_delete);

            // START is left in a left-to-right layout and right in a right-to-left one.
            swipeFlags = ItemTouchHelper.START;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
       // Throws NullPointerException if adapter or its listener is unset; nothing here notifies
       // the adapter.
       adapter.listener.onViewHolderAction(viewHolder);
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
        TextView favoriteOrDeleteView = viewHolder.itemView.findViewById(IdRes2.tv_shoppingcart_favorite_or_delete);
        // Passing the inner view instead of calling super translates just that child by dX, so the
        // outer row and the text behind it stay still.
        getDefaultUIUtil().onDraw(c, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive);
        // Set visible on every draw frame, even when dX is back to 0; clearView hides it again.
        favoriteOrDeleteView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView.findViewById(IdRes2.shoppingcart_salepage_item_view);
        TextView favoriteOrDeleteView = viewHolder.itemView.findViewById(IdRes2.tv_shoppingcart_favorite_or_delete);
        // Resets the inner view's translation from onChildDraw and hides the text once the
        // interaction ends.
        getDefaultUIUtil().clearView(itemView);
        favoriteOrDeleteView.setVisibility(View.GONE);
    }
}
