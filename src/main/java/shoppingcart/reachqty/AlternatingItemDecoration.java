/*
 * Gives rows held by a PromotionSalePageViewHolder mirrored horizontal margins, so neighbouring
 * rows face each other. Even child positions get leftMargin on the left and rightMargin on the
 * right; odd positions get the two swapped. Both get bottomMargin below. Rows of any other holder
 * type keep the offsets they came in with.
 */
package shoppingcart.reachqty;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holders.PromotionSalePageViewHolder;

public final class AlternatingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and 0 by default, so no spacing shows until a caller sets them.
     */
    public int leftMargin;
    public int rightMargin;
    public int bottomMargin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder instanceof PromotionSalePageViewHolder) {
            // With leftMargin 8 and rightMargin 4, position 0 gets 8 left and 4 right, and
            // position 1 gets 4 left and 8 right.
            if(parent.getChildPosition(view) % 2 == 0) {
                outRect.left = leftMargin;
                outRect.right = rightMargin;
                outRect.bottom = bottomMargin;
            } else {
                outRect.left = rightMargin;
                outRect.right = leftMargin;
                outRect.bottom = bottomMargin;
            }
        }
    }
}
