/*
 * Callback contract a login flow uses to report outcomes and drive its view: result events,
 * progress, errors, messages, country lists and phone-number state.
 */
package app.dialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface LoginCallbacks {
    void onSuccess();
    void onDismiss();
    void onCancel();
    void onRetry();
    void showProgress();
    void hideProgress();
    void showError(String message);
    /**
     * Reports the phone number together with whether it is verified and whether an activation code
     * has been sent.
     */
    void updateState(String phoneNumber, boolean isPhoneNumberVerified, boolean
            isActivateCodeSent);
    void showTitle(@NonNull String text);
    void showMessage(String text);
    void showList(@NonNull ArrayList countryList);
    void showHint(String phoneNumber);
    void errorMsg();
}
