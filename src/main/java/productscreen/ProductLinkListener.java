/*
 * On a tap on an applicable activity detail item, opens that element's link with the fragment's
 * context. A clicked object of another type throws ClassCastException, and requireContext throws
 * IllegalStateException when the fragment is detached.
 */
package productscreen;

import app.ui.holder.ItemClickListener;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import linkopener.LinkOpener;
import activityitem.ApplicableActivityDetailElement;

public final class ProductLinkListener implements ItemClickListener<ApplicableActivityDetailElement> {
    public final ProductFirstScreenFragment fragment;

    public ProductLinkListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        LinkOpener.open(((ApplicableActivityDetailElement) obj).getLink(), fragment.requireContext());
    }
}
