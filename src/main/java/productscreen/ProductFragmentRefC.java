/*
 * Stores the product first screen fragment as an OrderInstructionFragment.StateListener; it holds
 * only the fragment passed in and adds no methods.
 */
package productscreen;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import product.firstscreen.viewholder.OrderInstructionFragment;

public final class ProductFragmentRefC implements OrderInstructionFragment.StateListener {
    public final ProductFirstScreenFragment fragment;

    public ProductFragmentRefC(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }
}
