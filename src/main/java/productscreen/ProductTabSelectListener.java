/*
 * Kotlin Function1 that takes a tab index as an Integer and asks the fragment's activity to select
 * that tab. It does so only if the activity implements ProductTabHost; otherwise, or when
 * getActivity returns null for a detached fragment, nothing happens. It always returns Unit.
 */
package productscreen;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.product.ProductTabHost;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductTabSelectListener implements Function1 {
    public final ProductFirstScreenFragment fragment;

    public ProductTabSelectListener(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Integer integer = (Integer) value;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ProductTabHost) {
            ((ProductTabHost) activity).selectTab(integer);
        }
        return Unit.INSTANCE;
    }
}
