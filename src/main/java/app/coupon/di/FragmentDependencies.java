/*
 * Mutable bundle of a fragment's inputs: fragment, flag, disposables and coupon type.
 */
package app.coupon.di;

import androidx.fragment.app.Fragment;

import com.torlanix.base.config.CouponType2;

import m4.CompositeDisposableHelper;
import io.reactivex.disposables.CompositeDisposable;

public final class FragmentDependencies {
    public Fragment fragment;
    public Boolean flag;
    public CompositeDisposableHelper disposableHelper;
    public CompositeDisposable compositeDisposable;
    public CouponType2 couponType;
}
