package productscreen;

import app.ui.holder.ItemClickListener;
import com.torlanix.product.SpecChartNavigator;
import com.torlanix.product.data.SpecChartViewData;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import productitems.SpecChartItem;

/**
 * Opens the spec chart with the fragment's current chart data.
 */
public final class SpecChartListener implements ItemClickListener<SpecChartItem> {
    public final ProductFirstScreenFragment fragment;

    public SpecChartListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ProductFirstScreenFragment fragment = this.fragment;
        SpecChartViewData specChartViewData = fragment.specChartViewData;
        SpecChartNavigator navigator = fragment.specChartNavigator;
        // A null navigator means nothing happens; the chart data itself may also be null.
        if (navigator != null) {
            navigator.showSpecChart(specChartViewData);
        }
    }
}
