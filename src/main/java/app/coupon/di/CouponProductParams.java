/*
 * Mutable bundle of the product screen inputs: data source, lifecycle and store owners, product
 * and activity ids, and token.
 */
package app.coupon.di;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import datasource.DataSource;

public final class CouponProductParams {

    public DataSource dataSource;
    public LifecycleOwner lifecycleOwner;
    public Long productId;
    public Long activityId;
    public ViewModelStoreOwner storeOwner;
    public String token;
}
