/*
 * Mutable holder for a title, sale page id, SKU id and Activity.
 */
package app.coupon.di;

import android.app.Activity;

public final class ActivityState {

    public String title;

    public Long salePageId;

    public Long saleProductSkuId;

    public Activity activity;
}
