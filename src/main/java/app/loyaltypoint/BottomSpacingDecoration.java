/*
 * Adds a gap below every RecyclerView item.
 */
package app.loyaltypoint;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.AppContextHolder;
import display.DimensionUtils;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration{
    public BottomSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets an offset: 1 dp, converted to pixels with the context held in
        // AppContextHolder.
        outRect.set(0, 0, 0, DimensionUtils.dpToPx(AppContextHolder.context, 1.0F));
    }
}
