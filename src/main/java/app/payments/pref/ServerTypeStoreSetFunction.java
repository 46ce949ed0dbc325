/*
 * Writes a server type into a preferences edit as a coroutine body. create builds a copy bound to
 * the MutablePreferences receiver, invoke runs that copy straight away with Unit, and
 * invokeSuspend stores the enum constant's name under SERVER_TYPE_KEY. The body never reaches a
 * suspension point, so it returns Unit instead of the suspension marker.
 */
package app.payments.pref;

import androidx.datastore.preferences.core.MutablePreferences;

import app.payments.model.ServerType2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garravio.sdk.core.pref.base.ServerTypeStore$set$2", f = "ServerTypeStore.kt", l = {}, m = "invokeSuspend")
public final class ServerTypeStoreSetFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerType2 serverType;
    public Object receiver;

    // Arity 2 matches invoke's two arguments, the edited preferences and the continuation.
    public ServerTypeStoreSetFunction(ServerType2 serverType2, Continuation<? super ServerTypeStoreSetFunction> continuation) {
        super(2, (Continuation) continuation);
        this.serverType = serverType2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ServerTypeStoreSetFunction serverTypeStoreSetFunction = new ServerTypeStoreSetFunction(this.serverType, (Continuation) continuation);
        // The receiver lives on the copy, so each run edits only its own preferences.
        serverTypeStoreSetFunction.receiver = obj;
        return (Continuation<Unit>) (Continuation) serverTypeStoreSetFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Going through create on every call keeps separate runs from sharing a receiver.
        return ((ServerTypeStoreSetFunction) (Continuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, and nothing is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.receiver).set(ServerTypeKeys.SERVER_TYPE_KEY, this.serverType.name());
        return Unit.INSTANCE;
    }
}
