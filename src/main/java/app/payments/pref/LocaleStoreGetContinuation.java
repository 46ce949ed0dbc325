/*
 * Carries the suspended state of LocaleStore.get between resumptions: it keeps the store, a label
 * and the delivered result, and invokeSuspend re-enters get with itself.
 */
package app.payments.pref;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garravio.sdk.core.pref.base.LocaleStore", f = "LocaleStore.kt", l = {23}, m = "get")
public final class LocaleStoreGetContinuation extends ContinuationImpl {
    public final LocaleStore store;

    public int label;
    public LocaleStore savedStore;

    public Object result;

    public LocaleStoreGetContinuation(LocaleStore localeStore, Continuation<? super LocaleStoreGetContinuation> continuation) {
        super((Continuation) continuation);
        this.store = localeStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering get, so get sees a negative label while
        // the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.store.get(this);
    }
}
