/*
 * Error callback for the reach-quantity fragment. It shows a toast built from the error code and
 * the server message. For HTTP failures it also logs the status, URL, method, body and code
 * through AgathaLogger. A null error code stops before anything is shown or logged. Any exception
 * during logging is caught and dropped.
 */
package shoppingcart.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.torlanix.base.agatha.AgathaLogger;
import com.torlanix.module.shoppingcart.ui.daldenex.reachqty.ShoppingCartReachQtyFragment;

import app.cart.ErrorCallback;
import logging2.ApiErrorEvent;
import errors.MemberZoneErrorCode;
import app.resources.ErrorMessageProvider;
import app.util.HttpErrorParser;
import app.util.ToastHelperStatic;
import retrofit2.HttpException;

public final class ReachQtyErrorHandler implements ErrorCallback {
    public final Object target;

    public ReachQtyErrorHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void handleError(MemberZoneErrorCode.ApiErrorInfo errorCode, String message, Throwable error) {
        Fragment fragment = (ShoppingCartReachQtyFragment) this.target;

        if (errorCode == null) {
            return;
        }

        String errorMessage = ErrorMessageProvider.getErrorMessage(errorCode, message);
        ToastHelperStatic.show(fragment.getContext(), errorMessage);
        try {
            // Only an HttpException carries response details; any other throwable ends after the
            // toast.
            if (!(error instanceof HttpException)) {
                return;
            }

            ApiErrorEvent event = HttpErrorParser.parse(((HttpException) error), errorMessage);

            // requireContext throws if the fragment is detached; the empty catch below absorbs
            // that.
            Context context = fragment.requireContext();
            AgathaLogger agathaLogger = AgathaLogger.Companion.instance.getInstance(context);
            agathaLogger.logApiError(event.responseStatus, event.url, event.method, event.responseBody, event.errorCode);
        }
        catch(Exception e) {
        }
    }
}
