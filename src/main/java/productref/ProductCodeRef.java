package productref;

import androidx.annotation.NonNull;

import com.torlanix.product.ProductRef;

/**
 * A product reference identified by a non-null key.
 */
public final class ProductCodeRef implements ProductRef {

    @NonNull public final String key;

    public ProductCodeRef(@NonNull String key) {
        this.key = key;
    }
}
