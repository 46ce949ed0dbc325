package app.bundle;

import android.os.Bundle;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 從 {@link Bundle} 取出參數。
 */
public final class BundleArgs {

    /**
     * @return 來自 arg_point 的值
     */
    public static Serializable readPoint(Bundle input) {
        // The two-argument getSerializable exists only from API 33; the value comes back typed as
        // BigDecimal, and is null when the key is absent or holds another type.
        return input.getSerializable("arg_point", BigDecimal.class);
    }
}
