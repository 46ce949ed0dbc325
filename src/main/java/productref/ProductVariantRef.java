package productref;

import com.torlanix.product.ProductRef;

/**
 * A product reference made of a key and a count.
 */
public final class ProductVariantRef implements ProductRef {

    public final String key;

    public final int count;

    public ProductVariantRef(String key, int count) {
        this.key = key;
        this.count = count;
    }

}
