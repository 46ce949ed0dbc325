package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.saveable.Saver;

import delegates.DelegateProvider;

import kotlin.jvm.functions.Function0;

/**
 * Delegate provider holding a saver and an initial-value supplier; it only stores both and does no
 * work itself.
 */
public final class a_2 implements DelegateProvider {
    // Saver used to store the value
    public final Saver a;
    // Supplies the initial value
    public final Function0 b;

    public a_2(Saver saver, Function0 function0) {
        this.a = saver;
        this.b = function0;
    }
}
