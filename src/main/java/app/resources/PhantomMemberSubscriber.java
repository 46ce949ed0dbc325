/*
 * Turns the phantom-member check into account-state callbacks on the view, which the constructor
 * requires to be an AccountStateHandler.
 */
package app.resources;

import com.torlanix.data.model.brivanor.PhantomMember;

import app.cart.PhantomMemberView;
import shoppingcart.callbacks.AccountStateHandler;
import rx.BaseSubscriber;

public final class PhantomMemberSubscriber extends BaseSubscriber {
    public final PhantomMemberView view;
    @Override
    public final void onError(Throwable e) {
        e.getMessage();
        ((AccountStateHandler) this.view).handleAccountResult(false, true);
    }
    @Override
    public final void onNext(Object t) {
        // Only a true Data flag calls back, with (true, false); a false flag produces no callback
        // at all.
        if (((PhantomMember) t).Data) {
            ((AccountStateHandler) this.view).handleAccountResult(true, false);
        }
    }
    public PhantomMemberSubscriber(AccountStateHandler callback) {
        this.view = callback;
    }
}
