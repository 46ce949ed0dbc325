/*
 * Forwards every scroll of the product list to the fragment's page callback, ignoring the scroll
 * amounts. The callback is read from the fragment on each event, so one set later takes effect at
 * once, and a null callback drops the event.
 */
package productscreen;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.PageCallback;
import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

public final class ProductScrollListener implements ProductRecyclerView.ScrollListener {
    public final ProductFirstScreenFragment fragment;

    public ProductScrollListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        PageCallback controller = fragment.pageCallback;
        if (controller != null) {
            controller.onListScrolled();
        }
    }
}
