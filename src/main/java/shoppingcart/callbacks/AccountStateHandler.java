/*
 * Handles the result of an account check for the shopping cart screen. A system-busy result takes
 * priority: it shows an alert that cannot be cancelled, whose OK button goes to the homepage, and
 * returns without checking isLogOut. Otherwise a logout result records an analytics event, logs
 * out through the account service, restarts the app and opens the login screen. When neither flag
 * is set, nothing happens.
 */
package shoppingcart.callbacks;

import android.content.Context;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.utils.DialogUtils;

import analytics.AnalyticsTracker;
import app.base.StringResources;
import app.cart.AccountListener;
import app.launch.StringIds;
import login.LoginRouter;
import service.ServiceLocator;

public final class AccountStateHandler implements AccountListener {
    public final ShoppingCartActivity activity;

    public AccountStateHandler(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public final void handleAccountResult(boolean isLogOut, boolean isSystemBusy) {
        if (isSystemBusy) {
            Context context = this.activity;
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
            builder.setMessage(StringIds.alert_system_busy);
            builder.setPositiveButton(StringIds.ok, new HomepageClickListener(this));
            // Because the alert cannot be cancelled, the OK button and its homepage navigation are
            // the only way out.
            builder.cancelable = false;
            builder.show();
            return;
        }

        if (isLogOut) {
            AnalyticsTracker.Companion.getInstance();
            String category = this.activity.getString(StringResources.ga_category_ui_action);
            String action = this.activity.getString(StringResources.ga_action_member);
            String label = this.activity.getString(StringResources.ga_label_logout);
            AnalyticsTracker.trackEvent(category, action, label);

            ServiceLocator.getInstance().getAccountService().logout();
            DialogUtils.restartApp(this.activity);
            LoginRouter.getInstance().openLogin(this.activity, null);
        }
    }
}
