/*
 * Handles the second step of the registration-setting check. It receives the toggle as a Boolean
 * and, only when it is true, requests the VIP member item for the same setting id and passes the
 * response to RegistrationSettingDialogSubscriber. Errors are recorded with the crash logger and
 * reported through the view's onRegistrationSettingError.
 */
package app.resources;

import com.torlanix.module.shoppingcart.ui.ShoppingCartRegistrationView;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.disposables.Disposable;

import app.launch.RxCallHelper;
import app.util.CrashLogger;
import app.cart.RegistrationSettingView;
import rx.BaseSubscriber;
import m4.CompositeDisposableHelper;

public final class VipMemberItemSubscriber extends BaseSubscriber {
    public final CompositeDisposableHelper disposables;
    public final ShoppingCartPresenter presenter;
    public final int settingId;
    public final RegistrationSettingView view;
    @Override
    public final void onError(Throwable e) {
        CrashLogger.Companion.getInstance().recordException(e);
        ((ShoppingCartRegistrationView) this.view).onRegistrationSettingError();
    }
    @Override
    public final void onNext(Object t) {
        boolean booleanValue = ((Boolean) t).booleanValue();
        if (booleanValue) {
            // The follow-up subscription goes into the helper passed at construction, so disposing
            // that helper also cancels this request; a false toggle starts nothing.
            this.disposables.add((Disposable) RxCallHelper.prepare(TorlaNixApiClient.instance.service.getVIPMemberItemForRegistrationSetting(this.settingId)).subscribeWith(new RegistrationSettingDialogSubscriber(this.view)));
        }
    }
    public VipMemberItemSubscriber(ShoppingCartPresenter shoppingCartPresenter, int i, CompositeDisposableHelper d, ShoppingCartRegistrationView view) {
        this.presenter = shoppingCartPresenter;
        this.settingId = i;
        this.disposables = d;
        this.view = view;
    }
}
