/*
 * Carries the suspended state of ServerTypeStore.get between resumptions, holding the store, a
 * label and the result delivered on resume; invokeSuspend calls get again with this object.
 */
package app.payments.pref;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garravio.sdk.core.pref.base.ServerTypeStore", f = "ServerTypeStore.kt", l = {24}, m = "get")
public final class ServerTypeStoreGetContinuation extends ContinuationImpl {
    public final ServerTypeStore store;

    public int label;
    public ServerTypeStore savedStore;

    public Object result;

    public ServerTypeStoreGetContinuation(ServerTypeStore serverTypeStore, Continuation<? super ServerTypeStoreGetContinuation> continuation) {
        super((Continuation) continuation);
        this.store = serverTypeStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before get runs again, leaving the low bits free to hold
        // the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.store.get(this);
    }
}
