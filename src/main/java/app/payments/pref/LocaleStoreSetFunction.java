/*
 * Writes a locale into a preferences edit as a coroutine body. create binds a new copy to the
 * MutablePreferences receiver, invoke runs that copy at once, and invokeSuspend stores the
 * locale's string value under LOCALE_KEY. The body has no suspension point, so it returns Unit
 * directly instead of the suspension marker.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.MutablePreferences;

import app.payments.model.LocaleHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garravio.sdk.core.pref.base.LocaleStore$set$2", f = "LocaleStore.kt", l = {}, m = "invokeSuspend")
public final class LocaleStoreSetFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocaleHolder locale;
    public Object receiver;

    // Arity 2 matches the two arguments invoke receives: the preferences being edited and the
    // continuation.
    public LocaleStoreSetFunction(LocaleHolder localeHolder, Continuation<? super LocaleStoreSetFunction> continuation) {
        super(2, (Continuation) continuation);
        this.locale = localeHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LocaleStoreSetFunction localeStoreSetFunction = new LocaleStoreSetFunction(this.locale, (Continuation) continuation);
        // The receiver is kept on the new copy, not on this instance, so each run edits only the
        // preferences it was handed.
        localeStoreSetFunction.receiver = obj;
        return (Continuation<Unit>) (Continuation) localeStoreSetFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create, so two calls never share a receiver field.
        return ((LocaleStoreSetFunction) (Continuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any write happens.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.receiver).set(LocaleKeys.LOCALE_KEY, this.locale.getValue());
        return Unit.INSTANCE;
    }
}
