/*
 * String-keyed store: get reads synchronously, fetchState and refreshState suspend until a
 * GrantResult arrives, and saveState receives a Bundle.
 */
package app.wallet.ui;

import android.os.Bundle;

import com.garravio.sdk.wallet.GrantResult;

import kotlin.coroutines.Continuation;

public interface SavedStateStore<T> {
    T get(String str);

    Object fetchState(String str, Continuation<? super GrantResult<?>> continuation);

    Object refreshState(String str, Continuation<? super GrantResult<?>> continuation);

    void saveState(Bundle bundle);
}
