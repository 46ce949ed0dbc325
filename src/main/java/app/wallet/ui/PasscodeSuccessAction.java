/*
 * Stateless PasscodeResult that keeps identity equality, so code that compares it should use the
 * shared INSTANCE.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PasscodeSuccessAction implements PasscodeResult {

    public static final PasscodeSuccessAction INSTANCE = new PasscodeSuccessAction();
}
