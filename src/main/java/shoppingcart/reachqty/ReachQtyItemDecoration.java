/*
 * Spaces the items of a RecyclerView: the item at adapter position 0 gets 16dp on its left, every
 * item gets 15dp on its right, and there is no top or bottom offset.
 */
package shoppingcart.reachqty;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.AppContextHolder;
import display.DimensionUtils;

public final class ReachQtyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int left = 0;
        int right;
        // Sizes are converted from dp to pixels with the app-wide context on each call, so they
        // follow the screen density.
        if (parent.getChildAdapterPosition(view) == 0) {
            left = DimensionUtils.dpToPx(AppContextHolder.context, 16.0F);
            right = DimensionUtils.dpToPx(AppContextHolder.context, 15.0F);
        } else {
            right = DimensionUtils.dpToPx(AppContextHolder.context, 15.0F);
        }
        outRect.set(left, 0, right, 0);
    }
}
