/*
 * Plain mutable bundle holding the activity, data source and view-model factory for the history
 * screen.
 */
package app.coupon.di;

import android.app.Activity;

import com.torlanix.module.coupon.ui.history.CouponHistoryViewModel;

import datasource.DataSource;

public final class CouponHistoryParams {

    public Activity activity;
    public DataSource dataSource;
    public CouponHistoryViewModel.Factory adapterFactory;
}
