/*
 * Collects the return codes from a series of add-to-cart results and turns them into one message,
 * shown when the stream completes. onNext appends the message for each of API5102, API5103,
 * API5104 and API5106 at most once, using one flag per code. API5105 or API5109 overwrite the text
 * and set hasFinalError, and every later item is then ignored. onComplete wraps the appended text
 * in a localized failure template unless a final error was seen, then passes it to the callback.
 */
package promotion.basket;

import android.content.Context;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.api.ApiErrorCode;
import app.promotion.resources.StringResources;
import rx.BaseSubscriber;

public final class AddToCartObserver extends BaseSubscriber {
    public final AddToCartCallback callback;
    public final Context context;
    /**
     * Each per-code flag is set the first time its code arrives, so a repeated code adds its
     * message only once.
     */
    public boolean hasCode5102;
    public boolean hasCode5103;
    public boolean hasCode5104;
    public boolean hasCode5106;
    /**
     * Once this is true, onNext drops every later item and onComplete shows the message without
     * the template.
     */
    public boolean hasFinalError;
    /**
     * Starts empty, and each appended message is prefixed by a newline. For example, API5102 then
     * API5104 give a newline, the first message, a newline and the second message.
     */
    public String message;

    public AddToCartObserver(Context context, AddToCartCallback callback) {
        this.hasFinalError = false;
        this.hasCode5102 = false;
        this.hasCode5103 = false;
        this.hasCode5104 = false;
        this.hasCode5106 = false;
        this.message = "";
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onComplete() {
        if (this.callback != null) {
            // If none of the flagged codes arrived, message stays empty and an empty string is
            // still passed to showMessage.
            if ((this.hasCode5102 || this.hasCode5103 || this.hasCode5104 || this.hasCode5106) && !this.hasFinalError) {
                this.message = this.context.getString(StringResources.add_to_shopping_cart_fail, new Object[]{this.message});
            }
            this.callback.showMessage(this.message);
        }
    }

    @Override
    public final void onNext(Object stream) {
        ReturnCode returnCode = (ReturnCode) stream;
        if (this.hasFinalError) {
            return;
        }
        // API5105 and API5109 replace the collected messages and stop further collecting
        else if ((ApiErrorCode.API5105.name().equals(returnCode.ReturnCode)) || (ApiErrorCode.API5109.name().equals(returnCode.ReturnCode))) {
            this.message = returnCode.Message;
            this.hasFinalError = true;
        }
        else if (!this.hasCode5102 && (ApiErrorCode.API5102.name().equals(returnCode.ReturnCode))) {
            this.hasCode5102 = true;
            this.message = this.message + "\n" + returnCode.Message;
        }
        else if (!this.hasCode5103 && (ApiErrorCode.API5103.name().equals(returnCode.ReturnCode))) {
            this.hasCode5103 = true;
            this.message = this.message + "\n" + returnCode.Message;
        }
        else if (!this.hasCode5104 && (ApiErrorCode.API5104.name().equals(returnCode.ReturnCode))) {
            this.hasCode5104 = true;
            this.message = this.message + "\n" + returnCode.Message;
        }
        else if (!this.hasCode5106 && (ApiErrorCode.API5106.name().equals(returnCode.ReturnCode))) {
            this.hasCode5106 = true;
            this.message = this.message + "\n" + returnCode.Message;
        }
    }
}
