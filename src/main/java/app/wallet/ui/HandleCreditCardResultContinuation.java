/*
 * Two-argument coroutine lambda that delivers a ResultBase to a view model's callbacks. invoke
 * builds a fresh copy through create, which stores the incoming result in pendingResult, and then
 * runs invokeSuspend straight away. invokeSuspend clears the view model's loading flag, passes the
 * stored result to onResult and then calls onComplete, without ever suspending. The view model and
 * both callbacks are shared by every copy, while each copy has its own pendingResult.
 */
package app.wallet.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garravio.sdk.wallet.creditcard.add.AddCreditCardBottomSheetViewModel$handleCreditCardResult$6", f = "AddCreditCardBottomSheetViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleCreditCardResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Filled only by create, so an instance built directly through a constructor holds null here
    // until then.
    public Object pendingResult;
    public final WalletViewModel viewModel;
    public final Function1<Object, Unit> onResult;
    public final Function0<Unit> onComplete;

    public HandleCreditCardResultContinuation(WalletViewModel walletViewModel, Function1<Object, Unit> function1, Function0<Unit> function0, Continuation<? super HandleCreditCardResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = walletViewModel;
        this.onResult = function1;
        this.onComplete = function0;
    }

    public HandleCreditCardResultContinuation(WalletViewModel walletViewModel, Function1<? super ResultBase, Unit> function1, Function0<Unit> function0) {
        // Widens the ResultBase callback to take Object through an unchecked cast, and starts with
        // no parent continuation.
        this(walletViewModel, (Function1<Object, Unit>) (Function1<?, Unit>) function1, function0, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<Object, Unit> function1 = this.onResult;
        Function0<Unit> function0 = this.onComplete;
        HandleCreditCardResultContinuation handleCreditCardResultContinuation = new HandleCreditCardResultContinuation(this.viewModel, function1, function0, (Continuation) continuation);
        // The first lambda argument is kept here so that invokeSuspend can read it once the
        // continuation is set up.
        handleCreditCardResultContinuation.pendingResult = obj;
        return (Continuation<Unit>) (Continuation) handleCreditCardResultContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a ResultBase; any other type fails this cast with a ClassCastException
        // before any callback runs.
        HandleCreditCardResultContinuation handleCreditCardResultContinuation = (HandleCreditCardResultContinuation) (Object) create((ResultBase) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleCreditCardResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failed Kotlin Result, so the failure reaches the caller before
        // loading is cleared or any callback fires.
        ResultKt.throwOnFailure(obj);
        ResultBase resultBase = (ResultBase) this.pendingResult;
        // Stop loading, hand the result over, then run the completion callback.
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        this.onResult.invoke(resultBase);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
