/*
 * On a tap on the spec chart item, passes the fragment's specChartViewData to its product callback
 * to show the chart. Both are read when the tap happens, not at construction, so the latest values
 * are used.
 */
package productscreen;

import app.ui.holder.ItemClickListener;
import com.torlanix.product.ProductCallback;
import com.torlanix.product.data.SpecChartViewData;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import productitem.SpecChartElement;

public final class SpecChartListener implements ItemClickListener<SpecChartElement> {
    public final ProductFirstScreenFragment fragment;

    public SpecChartListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ProductFirstScreenFragment fragment = this.fragment;
        SpecChartViewData specChartViewData = fragment.specChartViewData;
        ProductCallback navigator = fragment.productCallback;
        // Only the callback is checked for null; the chart data is passed as it is, even if null.
        if (navigator != null) {
            navigator.showSpecChart(specChartViewData);
        }
    }
}
