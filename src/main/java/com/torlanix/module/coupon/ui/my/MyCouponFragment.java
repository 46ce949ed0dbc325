/*
 * Sets up and shows the user's own coupon list for one coupon type, taken from the fragment
 * arguments. onCreate builds its collaborators once through a component-backed factory: the list
 * adapter, a list presenter, and a page presenter with its view. onCreateView attaches that
 * long-lived view to a freshly inflated layout, and onDestroyView detaches it again. Work started
 * through the presenters is cut off in two places: lifecycleTracker is disposed on every stop, and
 * the page presenter's disposables are cleared on destroy. Each resume reports the screen to
 * analytics and reloads the list.
 */
package com.torlanix.module.coupon.ui.my;

import ab.CouponApi;
import ab.CouponListPresenter;
import couponadapter.MyCouponAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torlanix.base.config.CouponType2;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import coupon.main.router.CouponMainViewModel;

import gb.CouponDataSource;
import gb.MyCouponPresenter;
import gb.MyCouponViewComponent;

import io.reactivex.disposables.CompositeDisposable;

import m4.CompositeDisposableHelper;

import na.AppStrings;

import dagger.internal.Preconditions;

import pa.CouponMainResIds;
import pa.CouponResLayout;

import app.coupon.di.AppComponentHolder;
import app.coupon.di.CouponComponent;
import app.coupon.di.CouponFragmentFactory;
import app.coupon.di.FragmentDependencies;

import app.coupon.cytero.CouponPreferences;

public class MyCouponFragment extends RetrofitActionBarFragment {

    /**
     * Shared with the factory and the list presenter as their disposable holder; disposed in
     * onStop, so subscriptions tied to it end whenever the fragment stops.
     */
    public final CompositeDisposableHelper lifecycleTracker = new CompositeDisposableHelper();
    /**
     * Read from the fragment arguments in onCreate and passed to the factory and the page
     * presenter, so each instance serves exactly one coupon type.
     */
    public CouponType2 couponType;

    public MyCouponAdapter couponAdapter;
    public CouponListPresenter couponListPresenter;
    public LinearLayout outerLayout;
    public MyCouponPresenter myCouponPresenter;
    public MyCouponViewComponent myCouponView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument must be present and hold a CouponType2; otherwise this cast or the later
        // checkBuilderRequirement fails during creation.
        couponType = (CouponType2) getArguments().getSerializable("com.torlanix.module.coupon.ui.my.coupon.type");
        CouponComponent component = ((CouponComponent) AppComponentHolder.component).couponComponent;
        // Gathers the inputs for the factory in one holder; each one is checked below before any
        // object is built.
        FragmentDependencies dependencies = new FragmentDependencies();
        dependencies.fragment = this;
        dependencies.disposableHelper = lifecycleTracker;
        dependencies.compositeDisposable = new CompositeDisposable();
        // A fixed false here; it reaches the factory and, as isFlagged, the list presenter.
        dependencies.flag = Boolean.FALSE;
        dependencies.couponType = couponType;
        // Dagger's checkBuilderRequirement throws IllegalStateException when a value is null, so a
        // missing coupon type stops creation at this point.
        Preconditions.checkBuilderRequirement(dependencies.fragment, Fragment.class);
        Preconditions.checkBuilderRequirement(dependencies.flag, Boolean.class);
        Preconditions.checkBuilderRequirement(dependencies.disposableHelper, CompositeDisposableHelper.class);
        Preconditions.checkBuilderRequirement(dependencies.compositeDisposable, CompositeDisposable.class);
        Preconditions.checkBuilderRequirement(dependencies.couponType, CouponType2.class);
        Fragment fragment = dependencies.fragment;
        Boolean flag = dependencies.flag;
        CompositeDisposableHelper disposableHelper = dependencies.disposableHelper;
        CompositeDisposable compositeDisposable = dependencies.compositeDisposable;
        CouponType2 type = dependencies.couponType;
        CouponFragmentFactory factory = new CouponFragmentFactory(component, fragment, flag, disposableHelper, compositeDisposable, type);
        couponAdapter = factory.couponAdapterProvider.get();
        CouponManager couponManager = component.couponService.get();
        CouponApi couponApi = factory.couponAdapterProvider.get();
        boolean isFlagged = flag;
        CouponPreferences preferences = component.offlineStore.get();
        CouponService couponService = factory.couponService();
        // The list presenter gets the lifecycleTracker helper, so its work also ends in onStop.
        couponListPresenter = new CouponListPresenter(couponManager, couponApi, disposableHelper, isFlagged, preferences, couponService);
        CouponManager presenterCouponManager = component.couponService.get();
        CouponDataSource dataSource = factory.myCouponViewProvider.get();
        CouponService presenterCouponService = factory.couponService();
        // The page presenter gets the separate CompositeDisposable instead, and that one is
        // cleared only in onDestroy.
        myCouponPresenter = new MyCouponPresenter(presenterCouponManager, dataSource, compositeDisposable, type, presenterCouponService);
        myCouponView = factory.myCouponViewProvider.get();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(CouponResLayout.my_coupon_layout, container, false);
        outerLayout = view.findViewById(CouponMainResIds.outer_linear_layout);

        couponAdapter.setPresenter(couponListPresenter);
        // The view model is scoped to the host activity, so this view shares CouponMainViewModel
        // state with anything else in that activity.
        myCouponView.setViewModel(new ViewModelProvider(requireActivity()).get(CouponMainViewModel.class));
        myCouponView.setPresenter(myCouponPresenter);
        myCouponView.setupAdapter(couponAdapter);

        // myCouponView was created in onCreate and outlives each view hierarchy. It must have no
        // parent when it is added here, which is why onDestroyView removes it.
        outerLayout.addView(myCouponView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear() drops the page presenter's pending work but leaves the container usable.
        myCouponPresenter.compositeDisposable.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches myCouponView from the old layout. Without this, the next onCreateView would try
        // to add a view that still has a parent, and Android rejects that.
        outerLayout.removeAllViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        myCouponView.gaTracker.sendScreen(myCouponView.getContext().getString(AppStrings.ga_my_cytero));
        // Runs on every resume, so the list is reloaded whenever the user comes back to it.
        myCouponPresenter.refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();
        lifecycleTracker.dispose();
    }
}
