/*
 * Starts the shopping cart's network calls and hands each response to a dedicated subscriber.
 * Every method subscribes immediately and adds the resulting Disposable to the caller's
 * CompositeDisposableHelper, so disposing that helper cancels pending work. The registration check
 * is the longest chain: the toggle call is flat-mapped to a Boolean, failures become false, and a
 * true value starts a second request whose subscriber decides on the dialog.
 */
package app.resources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.base.config.AppConfig2;
import com.torlanix.module.shoppingcart.ui.ShoppingCartRegistrationView;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.cart.CartPresenterActions;
import app.cart.CartUpdateListener;
import app.cart.ErrorCallback;
import app.preview.CartPreviewApi;
import io.reactivex.disposables.Disposable;
import app.prefs.CartPreferences;
import app.prefs.CartPreviewHelper;
import app.launch.RxCallHelper;
import m4.CompositeDisposableHelper;
import shoppingcart.callbacks.AccountStateHandler;
import shoppingcart.callbacks.SendToCartFailListener;

public final class ShoppingCartPresenter implements CartPresenterActions {
    @Override
    public final void sendToCart(@NonNull CompositeDisposableHelper disposable, @NonNull SendToCartFailListener callback, @NonNull String sendToCartRequestData) {
        disposable.add((Disposable) RxCallHelper.prepare(TorlaNixApiClient.instance.service.getSendToCart(sendToCartRequestData)).subscribeWith(new SendToCartSubscriber(callback)));
    }
    @Override
    public final void loadCartPreview(Context context, @NonNull CompositeDisposableHelper d, @Nullable CartUpdateListener listener, @Nullable ErrorCallback errorCallback) {
        CartPreviewHelper cartPreviewHelper = new CartPreviewHelper(context);
        // The preview type comes from a saved preference and is null when it was never stored. The
        // two extra parameters come from a CartPreviewHelper built on the same context.
        d.add(CartPreviewApi.fetchCartPreview(AppConfig2.getShopId(), AppConfig2.getMemberId(), CartPreferences.INSTANCE.get(context).preferences.getValue().getString("com.torlanix.shareprefs.shopping.cart.current.preview.type", null), cartPreviewHelper.getFirstParam(), cartPreviewHelper.getSecondParam(), AppConfig2.getLanguage()).subscribeWith(new CartPreviewSubscriber(listener, errorCallback)));
    }
    @Override
    public final void checkPhantomMember(@NonNull CompositeDisposableHelper d, @NonNull AccountStateHandler callback) {
        d.add((Disposable) RxCallHelper.prepare(TorlaNixApiClient.instance.service.getIsPhantomMember()).subscribeWith(new PhantomMemberSubscriber(callback)));
    }
    @Override
    public final void checkRegistrationSetting(int settingId, @NonNull CompositeDisposableHelper d, @NonNull ShoppingCartRegistrationView view) {
        // The same helper and this presenter are passed into VipMemberItemSubscriber, so the
        // follow-up VIP member request is tracked by the same container.
        d.add((Disposable) RxCallHelper.prepare(TorlaNixApiClient.instance.service.getRegistrationSettingToggle(settingId)).flatMap(new RegistrationToggleMapper())
                .onErrorResumeNext(new OnErrorReturnFalse()).subscribeWith(new VipMemberItemSubscriber(ShoppingCartPresenter.this, settingId, d, view)));
    }
}
