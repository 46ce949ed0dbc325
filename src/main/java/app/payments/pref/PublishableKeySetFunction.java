/*
 * Writes a publishable key string into a preferences edit as a coroutine body. create makes a
 * fresh copy holding the MutablePreferences receiver, invoke runs that copy immediately with Unit,
 * and invokeSuspend puts the key under PUBLISHABLE_KEY. Nothing in the body suspends, so the
 * result is Unit rather than the suspension marker.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garravio.sdk.core.pref.base.PublishableKeyStore$set$2", f = "PublishableKeyStore.kt", l = {}, m = "invokeSuspend")
public final class PublishableKeySetFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String publishableKey;
    public Object receiver;

    // Arity 2 reflects invoke's two arguments, the edited preferences and the continuation.
    public PublishableKeySetFunction(String str, Continuation<? super PublishableKeySetFunction> continuation) {
        super(2, (Continuation) continuation);
        this.publishableKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PublishableKeySetFunction publishableKeySetFunction = new PublishableKeySetFunction(this.publishableKey, (Continuation) continuation);
        // Storing the receiver on the copy keeps this instance reusable for later edits.
        publishableKeySetFunction.receiver = obj;
        return (Continuation<Unit>) (Continuation) publishableKeySetFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call means concurrent runs do not overwrite each other's receiver.
        return ((PublishableKeySetFunction) (Continuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failure result; otherwise the write goes ahead.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.receiver).set(PublishableKeys.PUBLISHABLE_KEY, this.publishableKey);
        return Unit.INSTANCE;
    }
}
