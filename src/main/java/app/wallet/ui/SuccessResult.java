/*
 * Concrete ResultBase subclass that adds nothing beyond the inherited message field.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SuccessResult extends ResultBase {
}
