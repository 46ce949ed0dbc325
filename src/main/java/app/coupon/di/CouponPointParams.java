package app.coupon.di;

import com.torlanix.module.coupon.ui.point.IxvoZoListActivity;

import m4.CompositeDisposableHelper;

/**
 * Plain holder for the arguments used by the point exchange module.
 */
public final class CouponPointParams {
    public IxvoZoListActivity activity;
    public CompositeDisposableHelper disposableHelper;
}
