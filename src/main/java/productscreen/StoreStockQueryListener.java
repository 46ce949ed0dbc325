/*
 * On a tap on the options bar title, opens the store stock query screen through the router and
 * passes the fragment's current SalePageWrapper to it as a parcelable.
 */
package productscreen;

import android.os.Bundle;

import app.ui.holder.ItemClickListener;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import elements.OptionsBarTitleElement;
import com.torlanix.nineyirouter.Router;

public final class StoreStockQueryListener implements ItemClickListener<OptionsBarTitleElement> {
    public final ProductFirstScreenFragment fragment;

    public StoreStockQueryListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        ProductFirstScreenFragment fragment = this.fragment;
        SalePageWrapper salePageWrapper = fragment.salePageWrapper;
        Bundle bundle = new Bundle();
        // The key salePageWrapper is how the receiving screen finds the wrapper, so it must match
        // on both sides.
        bundle.putParcelable("salePageWrapper", salePageWrapper);
        // The destination is named by a string rather than a class reference, so renaming the
        // target class is not caught at compile time.
        Router.build("com.torlanix.base.router.args.StoreStockQueryFragment", bundle)
                .navigate(fragment.getContext(), null);
    }
}
