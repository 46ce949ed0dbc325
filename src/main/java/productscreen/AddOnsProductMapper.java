/*
 * java.util.function.Function that casts its input to AddOnsProduct and converts it through the
 * ProductCardEntity Factory singleton; input of another type throws ClassCastException.
 */
package productscreen;

import com.torlanix.product.data.AddOnsProduct;

import productcard.ProductCardEntity;

import java.util.function.Function;

public final class AddOnsProductMapper implements Function {
    public AddOnsProductMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return ProductCardEntity.Factory.INSTANCE.fromAddOnsProduct((AddOnsProduct) value);
    }
}
