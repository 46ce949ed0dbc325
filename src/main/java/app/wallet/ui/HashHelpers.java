/*
 * Forwards a boolean, a running hash i and the multiplier 31 to a shared helper.
 */
package app.wallet.ui;

public final class HashHelpers {
    public static int combineBoolean(int i, boolean z) {
        return androidx.compose.animation.k_2.a(z, i, 31);
    }
}
