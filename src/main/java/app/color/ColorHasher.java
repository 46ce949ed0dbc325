/*
 * Mixes a color provider's hash and a day count into one int, then multiplies by prime; overflow
 * wraps.
 */
package app.color;

import androidx.glance.unit.ColorProvider;

public final class ColorHasher {
    public static int combineHash(ColorProvider colorProvider, int dayCount, int prime) {
        return (colorProvider.hashCode() + dayCount) * prime;
    }
}
