/*
 * Declares a suspending fetchResult that yields a GrantResult of Send, plus a synchronous
 * lookupState that turns a string into an ErrorDialogType.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.GrantResult;

import kotlin.coroutines.Continuation;

public interface CardRepository<Send extends ResultBase> {
    Object fetchResult(String str, Continuation<? super GrantResult<? extends Send>> continuation);

    ErrorDialogType lookupState(String str);
}
