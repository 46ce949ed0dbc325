/*
 * Maps the send-to-cart return code to UI feedback on the SendToCartFailListener view. API5101
 * shows a success toast and moves the activity to its preview or cart, while API5110 and API5109
 * open the failure dialog with a server message. Any other code does nothing, and stream errors
 * are only logged.
 */
package app.resources;

import com.torlanix.data.model.shoppingcart.v4.SendToCartData;
import com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.api.ApiErrorCode;
import app.launch.StringIds;
import app.cart.SendToCartCallback;
import rx.BaseSubscriber;
import logging.ErrorLogger;
import shoppingcart.callbacks.SendToCartFailListener;
import app.util.ToastHelper;

public final class SendToCartSubscriber extends BaseSubscriber {
    public final SendToCartCallback view;
    @Override
    public final void onError(Throwable e) {
        ErrorLogger.log(e);
    }
    @Override
    public final void onNext(Object t) {
        SendToCartReturnCode sendToCartReturnCode = (SendToCartReturnCode) t;
        String returnCode = sendToCartReturnCode.getReturnCode();
        if (returnCode.equals(ApiErrorCode.API5101.name())) {
            ShoppingCartActivity shoppingCartActivity = ((SendToCartFailListener) this.view).activity;
            // The toast uses the activity's base context and a localized success string, and it is
            // shown before the screen switch.
            ToastHelper.show(shoppingCartActivity.getBaseContext(), shoppingCartActivity.getString(StringIds.add_cart_success));
            shoppingCartActivity.showPreviewOrCart();
        } else if (returnCode.equals(ApiErrorCode.API5110.name())) {
            // With several failed items the overall message is shown, otherwise the item's own one
            String message = sendToCartReturnCode.getData().size() > 1 ? sendToCartReturnCode.getMessage() : sendToCartReturnCode.getData().get(0).getMessage();
            ((SendToCartFailListener) this.view).showSendToCartFailDialog(message);
        } else if (returnCode.equals(ApiErrorCode.API5109.name())) {
            String message2 = sendToCartReturnCode.getMessage();
            ((SendToCartFailListener) this.view).showSendToCartFailDialog(message2);
        }
    }
    public SendToCartSubscriber(SendToCartFailListener callback) {
        this.view = callback;
    }
}
