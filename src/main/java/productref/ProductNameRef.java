package productref;

import com.torlanix.product.ProductRef;

/**
 * A product reference that carries a code string.
 */
public final class ProductNameRef implements ProductRef {

    public final String code;

    public ProductNameRef(String code) {
        this.code = code;
    }
}
