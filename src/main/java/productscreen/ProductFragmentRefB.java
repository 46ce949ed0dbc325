/*
 * Stores the product first screen fragment as an OrderInstructionFragment.ActionListener; it holds
 * only the fragment passed in and adds no methods.
 */
package productscreen;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import product.firstscreen.viewholder.OrderInstructionFragment;

public final class ProductFragmentRefB implements OrderInstructionFragment.ActionListener {
    public final ProductFirstScreenFragment fragment;

    public ProductFragmentRefB(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }
}
