/*
 * Shows the member's loyalty point balance and the coupons those points can be exchanged for, and
 * lets the user redeem one. onCreate gets the presenter, list adapter and wallet provider from a
 * CouponPointModule. It then inflates and binds the layout, sends item clicks to the presenter,
 * and registers itself as presenter.activity so the presenter can call back into the view methods.
 * That link is cleared in onDestroy. Each resume logs an analytics event and asks the presenter to
 * load points. The presenter's results come back through the setters, the exchange confirm dialog,
 * the empty state, and the load error dialog.
 */
package com.torlanix.module.coupon.ui.point;

import app.loyaltypoint.TorlanixDateHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.module.coupon.service.CouponManager;

import java.math.BigDecimal;

import ixvozo.BackClickListener;
import ixvozo.IxvoZoView;
import ixvozo.CouponPointItemDecoration;
import ixvozo.CouponPointLoader;
import ixvozo.ExchangeConfirmListener;
import ixvozo.OpenCollectedCouponListener;

import app.launch.ActionDialogClickHandler;
import app.launch.ActivityLayoutHelper;
import app.launch.StringIds;

import m4.CompositeDisposableHelper;

import na.AppStrings;

import dagger.internal.Preconditions;

import analytics.AnalyticsTracker;

import pa.CouponMainResIds;
import pa.CouponResLayout;
import couponres.CouponResString;

import app.coupon.di.AppComponentHolder;
import app.coupon.di.CouponComponent;
import app.coupon.di.CouponPointModule;
import app.coupon.di.CouponPointParams;

import alert.AlertDialogHelper;

import couponmodel.Coupon2;

import app.wallet.WalletProvider;

import app.util.PointFormatter;

import ur.LazyValue;

import x4.DateFormatter;

import app.view.util.ThemeManager;

/**
 * 點數兌換券 List
 */
public class IxvoZoListActivity extends NyBaseDrawerActivity implements IxvoZoView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Handed to the CouponPointModule as its disposable helper and disposed in onStop. Loading
     * that is cut off by a stop is started again in onResume.
     */
    public final CompositeDisposableHelper lifecycle = new CompositeDisposableHelper();

    public ConstraintLayout totalPointBackground;
    public TextView earliestExpirationPointView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView totalPointView;
    /**
     * Comes from the module's eventProvider. Its wallet is used once, to apply the activity
     * layout.
     */
    public WalletProvider lifecycleHelper;

    public LinearLayout emptyLayout;

    /**
     * Holds a back-reference to this activity between onCreate and onDestroy. It also keeps the
     * last loaded points, which the exchange dialog reads.
     */
    public CouponPointLoader presenter;
    public TextView earliestExpireDateView;
    public IxvoZoAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The module must be built before setContentView, because the adapter attached below comes
        // from it.
        CouponComponent component = ((CouponComponent) AppComponentHolder.component).couponComponent;
        CouponPointParams params = new CouponPointParams();
        params.activity = this;
        params.disposableHelper = lifecycle;
        Preconditions.checkBuilderRequirement(params.activity, IxvoZoListActivity.class);
        Preconditions.checkBuilderRequirement(params.disposableHelper, CompositeDisposableHelper.class);
        IxvoZoListActivity activity = params.activity;
        CompositeDisposableHelper disposableHelper = params.disposableHelper;
        CouponPointModule module = new CouponPointModule(component, activity, disposableHelper);
        presenter = module.repoProvider.get();
        adapter = module.adapterProvider.get();
        lifecycleHelper = module.eventProvider.get();

        setContentView(CouponResLayout.coupon_point_exchange_list);

        // Applied right after setContentView, so the layout helper works on the inflated views and
        // the current wallet.
        ActivityLayoutHelper.apply(this, lifecycleHelper.getWallet());

        Toolbar toolBar = findViewById(CouponMainResIds.activity_main_toolbar);
        setSupportActionBar(toolBar);
        setActionBarTitle(getString(CouponResString.coupon_point_exchange_list_title));

        totalPointBackground = findViewById(CouponMainResIds.total_member_loyalty_point_background);
        earliestExpirationPointView = findViewById(CouponMainResIds.earliest_expiration_point);
        recyclerView = findViewById(CouponMainResIds.coupon_point_exchange_recyclerview);

        progressBar = findViewById(CouponMainResIds.coupon_point_exchange_progressbar);
        earliestExpireDateView = findViewById(CouponMainResIds.earliest_expire_date);
        totalPointView = findViewById(CouponMainResIds.total_member_loyalty_point);
        emptyLayout = findViewById(CouponMainResIds.coupon_point_exchange_empty);

        recyclerView.addItemDecoration(new CouponPointItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The presenter gets both the clicked coupon and this activity, and handles the exchange
        // flow from there.
        adapter.onItemClickListener = (position, coupon) -> {
            presenter.handleItemClick(coupon, this);
        };

        // Set last, after all views are bound, so presenter callbacks never find null view fields.
        presenter.activity = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the back-reference, so the presenter no longer calls into a destroyed activity.
        presenter.activity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LazyValue instanceLazy = AnalyticsTracker.instanceLazy;
        AnalyticsTracker.Holder.getInstance().sendEvent(getString(AppStrings.fa_loyaltyPoint_to_CyteRo_list), null, null);
        // Runs on every resume, so the balance and list are refreshed whenever the user comes
        // back, including after onStop has disposed earlier loads.
        presenter.loadPoints();
    }

    @Override
    public final void onStop() {
        super.onStop();
        lifecycle.dispose();
    }

    public final void setEarliestExpirationPoint(java.math.BigDecimal earliestExpirationPoint) {
        // compareTo on BigDecimal ignores scale, so 0.00 also matches ZERO and is shown as
        // "-".
        if (earliestExpirationPoint.compareTo(BigDecimal.ZERO) == 0) {
            earliestExpirationPointView.setText("-");
            // A zero balance is shown in a fixed grey. A non-zero balance uses the theme's color,
            // with a fixed red as the fallback value.
            earliestExpirationPointView.setTextColor(Color.parseColor("#323232"));
        } else {
            earliestExpirationPointView.setText(PointFormatter.format(earliestExpirationPoint));
            earliestExpirationPointView.setTextColor(ThemeManager.getInstance().getThemeColor(Color.parseColor("#ff5353")));
        }
    }

    @Override
    public final void setEarliestExpireDate(@Nullable TorlanixDate nextExpireDate) {
        if (nextExpireDate == null) {
            earliestExpireDateView.setText(getString(StringIds.member_loyalty_point_no_expire_point));
        } else if (TorlanixDateHelper.isNeverExpire(nextExpireDate)) {
            earliestExpireDateView.setText(getString(StringIds.member_loyalty_point_permanent_validity));
        } else {
            earliestExpireDateView.setText(getString(StringIds.member_loyalty_point_expire_date, new DateFormatter(nextExpireDate.getTimeLong()).toString()));
        }
    }

    @Override
    public final void showExchangeConfirmDialog(@NonNull Coupon2 exchangeItem, @NonNull CouponManager.ExchangeCallback callback) {
        // The int cast keeps only the whole part, so a cost such as 150.9 would be shown as "150".
        String couponPoint = String.valueOf((int) exchangeItem.exchangePoint);
        // No dialog appears until the presenter has loaded points. A click before then does
        // nothing.
        if (presenter.points != null) {
            Object[] args = { PointFormatter.format(presenter.points), couponPoint };
            AlertDialogHelper.show(this,
                    getString(CouponResString.coupon_point_exchange_list_point_to_exchange, args),
                    true,
                    getString(CouponResString.coupon_point_exchange_list_ok),
                    new ExchangeConfirmListener(this, exchangeItem, callback),
                    getString(CouponResString.coupon_point_exchange_list_cancel),
                    null);
        }
    }

    @Override
    public final void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Button btnBroseCoupon = findViewById(CouponMainResIds.coupon_point_exchange_empty_button);
        ThemeManager.getInstance().applyButtonStyle(btnBroseCoupon);
        btnBroseCoupon.setOnClickListener(new OpenCollectedCouponListener(this));
    }

    /**
     * The reload button's action is left to ActionDialogClickHandler with code 2. The back button
     * uses BackClickListener.
     */
    public final void showLoadError() {
        AlertDialogHelper.show(this,
                getString(StringIds.member_loyalty_point_dialog_error),
                true,
                getString(StringIds.member_loyalty_point_dialog_reload_btn),
                new ActionDialogClickHandler(this, 2),
                getString(StringIds.member_loyalty_point_dialog_back_btn),
                new BackClickListener(this));
    }

}
