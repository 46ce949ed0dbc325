/*
 * Scroll listener that moves the pager inside the list's first row by a third of the scroll value
 * i, so for i = 90 the pager's translationY becomes 30.0.
 */
package productscreen;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.ProductRecyclerView;

import app.launch.ResourceIds;

public final class ProductPagerParallaxListener implements ProductRecyclerView.ScrollListener {
    public ProductPagerParallaxListener() {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are ignored, since findViewByPosition is only reached through
        // LinearLayoutManager here.
        if (layoutManager instanceof LinearLayoutManager) {
            View firstView = ((LinearLayoutManager) layoutManager).findViewByPosition(0);
            // Once row 0 is scrolled off, findViewByPosition returns null and the pager keeps its
            // last translation.
            if (firstView != null) {
                // Pager moves at a third of the scroll distance for a parallax effect
                firstView.findViewById(ResourceIds.viewholder_product_pager_pager).setTranslationY(i / 3.0F);
            }
        }
    }
}
