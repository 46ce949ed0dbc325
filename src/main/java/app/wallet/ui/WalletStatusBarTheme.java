/*
 * Immutable pair of a packed color int and an isLight flag; equals, hashCode and toString each
 * cover both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WalletStatusBarTheme {

    public final int colorInt;
    public final boolean isLight;

    public WalletStatusBarTheme(int i, boolean z) {
        this.colorInt = i;
        this.isLight = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletStatusBarTheme)) {
            return false;
        }
        WalletStatusBarTheme walletStatusBarTheme = (WalletStatusBarTheme) obj;
        return this.colorInt == walletStatusBarTheme.colorInt && this.isLight == walletStatusBarTheme.isLight;
    }

    public final int hashCode() {
        // The hash is colorInt * 31 plus 1231 for true or 1237 for false, so (0, true) gives 1231
        // and (1, false) gives 31 + 1237 = 1268.
        return Boolean.hashCode(this.isLight) + (Integer.hashCode(this.colorInt) * 31);
    }

    public final String toString() {
        return androidx.compose.animation.b_2.a(new StringBuilder("WalletStatusBarTheme(colorInt=").append(this.colorInt).append(", isLight="), this.isLight, ')');
    }
}
