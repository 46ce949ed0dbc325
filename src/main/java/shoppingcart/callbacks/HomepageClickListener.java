/*
 * OK-button handler for the system-busy alert in AccountStateHandler. It builds a route from the
 * homepage scheme string and navigates there from the owner's activity.
 */
package shoppingcart.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.base.StringResources;
import app.route.Route;
import app.launch.AppContextHolder;

public final class HomepageClickListener implements DialogInterface.OnClickListener {
    public final AccountStateHandler owner;

    public HomepageClickListener(AccountStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShoppingCartActivity activity = this.owner.activity;
        Route.Builder builder = new Route.Builder(AppContextHolder.context.getString(StringResources.scheme_homepage));
        // CLEAR_TOP removes the activities above an existing homepage instance instead of stacking
        // a new one; NO_ANIMATION skips the transition.
        builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        builder.build().navigate(activity);
    }
}
