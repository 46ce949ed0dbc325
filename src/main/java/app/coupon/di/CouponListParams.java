/*
 * Mutable bundle of the inputs for a coupon-list module: activity, flag, data source, view-model
 * factory and config option.
 */
package app.coupon.di;

import android.app.Activity;

import com.torlanix.base.config.ConfigOption;
import com.torlanix.module.coupon.ui.list.CouponListViewModel;

import datasource.DataSource;

public final class CouponListParams {
    public Activity activity;
    public Boolean flag;
    public DataSource dataSource;
    public CouponListViewModel.Factory adapterProvider;
    public ConfigOption config;
}
