/*
 * Dialog button handler that opens login with the stored registration settings, then finishes the
 * current activity. If the activity holds a send-to-cart bundle, it is passed on to the login
 * navigation; otherwise null is passed. The first login parameter is true in both cases.
 */
package shoppingcart.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.torlanix.data.model.brivanor.RegistrationSettingMember;
import com.torlanix.module.shoppingcart.ui.LoginOwner;

import app.login.LoginNavigator;
import app.login.LoginParams;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginOwner owner;
    public final RegistrationSettingMember registrationSetting;

    public LoginDialogClickListener(LoginOwner owner, RegistrationSettingMember registrationSetting) {
        this.owner = owner;
        this.registrationSetting = registrationSetting;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginOwner owner = this.owner;
        Bundle bundle = owner.activity.sendToCartBundle;
        Activity activity = owner.activity;
        RegistrationSettingMember member = this.registrationSetting;
        if (bundle != null) {
            LoginNavigator.create(bundle, new LoginParams(true, member)).navigate(activity, null);
        }
        else {
            LoginNavigator.create(null, new LoginParams(true, member)).navigate(activity, null);
        }

        // The activity finishes after navigating, so it is removed from the back stack and going
        // back from login does not return here.
        activity.finish();
    }
}
