/*
 * Immutable set of three packed color ints: primary, minor and highlight. equals, hashCode and
 * toString cover all three. The no-argument and single-int constructors take their defaults from
 * ThemeColorValues by parsing its color strings.
 */
package app.wallet.ui;

import android.graphics.Color;

import androidx.compose.runtime.internal.StabilityInferred;

import app.view.helper.HashCodeHelper;

import com.garravio.sdk.wallet.ThemeColorValues;

@StabilityInferred(parameters = 1)
public final class WalletThemeColor {
    public final int primary;
    public final int minor;
    public final int highlight;

    public WalletThemeColor() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletThemeColor)) {
            return false;
        }
        WalletThemeColor walletThemeColor = (WalletThemeColor) obj;
        return this.primary == walletThemeColor.primary && this.minor == walletThemeColor.minor && this.highlight == walletThemeColor.highlight;
    }

    public final int hashCode() {
        // Starts from primary * 31, folds in minor with HashCodeHelper.combine, and then adds
        // highlight.
        return Integer.hashCode(this.highlight) + HashCodeHelper.combine(this.minor, Integer.hashCode(this.primary) * 31);
    }

    public final String toString() {
        return androidx.activity.a_2.a(new StringBuilder("WalletThemeColor(primary=").append(this.primary).append(", minor=").append(this.minor).append(", highlight="), this.highlight, ')');
    }

    public WalletThemeColor(int i, int i2, int i3) {
        this.primary = i;
        this.minor = i2;
        this.highlight = i3;
    }

    public WalletThemeColor(int i2) {
        // Builds a fresh ThemeColorValues(0) for each of the three colors and parses its string
        // with Color.parseColor. That call throws IllegalArgumentException for a string it cannot
        // read, so a bad default fails construction itself.
        this(Color.parseColor(new ThemeColorValues(0).primary), Color.parseColor(new ThemeColorValues(0).minor), Color.parseColor(new ThemeColorValues(0).highlight));
    }
}
