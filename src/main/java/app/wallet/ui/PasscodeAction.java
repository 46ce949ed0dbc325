/*
 * Stateless PasscodeMarker with no equals override, so callers should share INSTANCE for identity
 * comparisons to match.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PasscodeAction implements PasscodeMarker {

    public static final PasscodeAction INSTANCE = new PasscodeAction();
}
