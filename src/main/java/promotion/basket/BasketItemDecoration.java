/*
 * Gives every basket list item a 12dp gap on its right and no other offset, converted to pixels
 * through the application context.
 */
package promotion.basket;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.AppContextHolder;
import display.DimensionUtils;

public final class BasketItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, DimensionUtils.dpToPx(AppContextHolder.context, 12.0f), 0);
    }
}
