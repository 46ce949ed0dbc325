/*
 * Stores the product first screen fragment as an OrderInstructionFragment.Listener; it holds only
 * the fragment passed in and adds no methods.
 */
package productscreen;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import product.firstscreen.viewholder.OrderInstructionFragment;

public final class ProductFragmentRefA implements OrderInstructionFragment.Listener {
    public final ProductFirstScreenFragment fragment;

    public ProductFragmentRefA(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }
}
