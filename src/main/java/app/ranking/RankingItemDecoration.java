/*
 * Gives each ranking list item the shared small left, right and bottom margins. Only the item at
 * adapter position 0 also receives the top margin passed to the constructor.
 */
package app.ranking;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.CommonDimenIds;
import app.view.util.DensityUtils;

public final class RankingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offset in pixels, since it is written straight into rect.top without conversion.
     */
    public final int topMargin;

    public RankingItemDecoration(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The three dimensions are resolved again on every call, once per laid-out item.
        int leftMargin = DensityUtils.getDimensionPixelSize(CommonDimenIds.small_margin_left);
        int rightMargin = DensityUtils.getDimensionPixelSize(CommonDimenIds.small_margin_right);
        int bottomMargin = DensityUtils.getDimensionPixelSize(CommonDimenIds.small_margin_bottom);
        // Only the first item gets the extra top margin
        if (recyclerView.getChildPosition(view) == 0) {
            // Items past the first keep whatever top value rect held when it was passed in.
            rect.top = this.topMargin;
        }
        rect.left = leftMargin;
        rect.right = rightMargin;
        rect.bottom = bottomMargin;
    }
}
