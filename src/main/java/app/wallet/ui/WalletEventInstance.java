/*
 * Stateless WalletEvent singleton that keeps identity equality, so callers should compare against
 * the shared INSTANCE.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WalletEventInstance implements WalletEvent {

    public static final WalletEventInstance INSTANCE = new WalletEventInstance();
}
