/*
 * Interface with no members; implementing it only adds the WalletMarker type.
 */
package app.wallet.ui;

public interface WalletMarker {
}
