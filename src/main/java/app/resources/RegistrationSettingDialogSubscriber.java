/*
 * Handles the VIP member registration-setting response by deciding whether to show a shopping-cart
 * registration dialog. A null data payload ends processing without any callback, and errors are
 * logged and reported to the view through onRegistrationSettingError. The view must be a
 * ShoppingCartRegistrationView, because both callbacks cast it to that type and the dialog is
 * built on its activity.
 */
package app.resources;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.data.model.brivanor.RegistrationSettingMember;
import com.torlanix.data.model.brivanor.RegistrationSettingMemberData;
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting;
import com.torlanix.brivanor.v2.RegistrationSettingUtil;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartRegistrationView;

import app.launch.StringIds;
import app.cart.RegistrationSettingView;
import rx.BaseSubscriber;
import logging.ErrorLogger;
import shoppingcart.callbacks.LoginDialogClickListener;

public final class RegistrationSettingDialogSubscriber extends BaseSubscriber {
    public final RegistrationSettingView view;
    @Override
    public final void onError(Throwable e) {
        ErrorLogger.log(e);
        ((ShoppingCartRegistrationView) this.view).onRegistrationSettingError();
    }
    @Override
    public final void onNext(Object t) {
        RegistrationSettingMemberData data = ((VIPMemberRegistrationSetting) t).getData();
        if (data != null) {
            RegistrationSettingMember registrationSettingMember = data.getRegistrationSettingMember();
            ShoppingCartRegistrationView registrationView = (ShoppingCartRegistrationView) this.view;
            // The dialog needs all three conditions: registration is enabled, at least one of
            // profile or extra info is required, and prompting is allowed in the cart. For
            // example, enabled with no profile info, extra info needed and prompting allowed shows
            // the dialog, while the same setting with prompting disallowed shows nothing.
            if (RegistrationSettingUtil.isRegistrationEnabled(registrationSettingMember)
                    && (RegistrationSettingUtil.needsProfileInfo(registrationSettingMember)
                    || RegistrationSettingUtil.needsExtraInfo(registrationSettingMember))
                    && RegistrationSettingUtil.canPromptInShoppingCart(registrationSettingMember)) {
                // The info-security setting picks which title and message the dialog shows
                boolean infoSecurityEnabled = Boolean.TRUE.equals(registrationSettingMember.isInfoSecurityEnable());
                // Boolean.TRUE.equals treats a null info-security flag as false, so the regular
                // registration strings are used in that case.
                int titleResId = infoSecurityEnabled ? StringIds.brivanor_setting_registration_shopping_cart_popup_title
                        : StringIds.registration_setting_shopping_cart_dialog_title;
                int messageResId = infoSecurityEnabled ? StringIds.brivanor_setting_registration_shopping_cart_popup_msg
                        : StringIds.registration_setting_shopping_cart_dialog_subtitle;
                ShoppingCartActivity activity = registrationView.activity;
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
                builder.title = activity.getString(titleResId);
                builder.setMessage(messageResId);
                builder.setPositiveButton(StringIds.registration_setting_shopping_cart_dialog_confirm_button_text,
                        new LoginDialogClickListener(registrationView, registrationSettingMember));
                // The dialog is built non-cancelable, and its only button is the confirm button,
                // whose LoginDialogClickListener receives the view and the same setting member.
                builder.cancelable = false;
                builder.show();
            }
        }
    }
    public RegistrationSettingDialogSubscriber(RegistrationSettingView view) {
        this.view = view;
    }
}
