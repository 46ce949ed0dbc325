/*
 * Sealed set of exactly three keypad actions: the Backspace and Clear singletons, and Digit, which
 * carries an int value.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract sealed class PinKeyAction {

    /**
     * Backspace and Clear do not override equals, so tests against them must use the shared
     * INSTANCE, which they match by identity.
     */
    @StabilityInferred(parameters = 1)
    public static final class Backspace extends PinKeyAction {

        public static final Backspace INSTANCE = new Backspace();
    }

    @StabilityInferred(parameters = 1)
    public static final class Clear extends PinKeyAction {

        public static final Clear INSTANCE = new Clear();
    }

    @StabilityInferred(parameters = 1)
    public static final class Digit extends PinKeyAction {

        public final int value;

        /**
         * Stores value as given. Equality and hashing use only this number, so Digit(7) equals any
         * other Digit(7) and hashes to 7.
         */
        public Digit(int i) {
            this.value = i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Digit)) {
                return false;
            }
            Digit digit = (Digit) obj;
            return this.value == digit.value;
        }

        public final int hashCode() {
            return Integer.hashCode(this.value);
        }

        public final String toString() {
            return androidx.activity.a_2.a(new StringBuilder("Digit(value="), this.value, ')');
        }
    }
}
