/*
 * A callback contract for a login checksum screen. A presenter can call it to show text, progress,
 * errors and toasts, switch resend on or off, report the verify outcome, pass results on, and
 * finish.
 */
package nd;

import androidx.annotation.NonNull;

import account.AccountSession;
import app.login.LoginFlowType;

public interface ChecksumView {

    void onBind(@NonNull LoginFlowType flowType, AccountSession session);

    void showTitle(String message);

    void showMessage(String message);

    void showHint(String hint);

    void showProgress();

    void hideProgress();

    void onUpdate(@NonNull LoginFlowType flowType, AccountSession session);

    void onResendAvailable();

    void onResendUnavailable();

    void onVerifySuccess();

    void onVerifyFailed();

    void clearChecksumInput();

    void showNetworkError();

    void showErrorMessage(String message);

    void finish();

    void onResult(AccountSession session, @NonNull LoginFlowType flowType, @NonNull String message);

    void showToast(String message);
}
