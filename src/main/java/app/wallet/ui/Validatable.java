/*
 * Declares one check, isValid, that reports whether an implementer's current state passes.
 */
package app.wallet.ui;

public interface Validatable<T> {
    boolean isValid();
}
