/*
 * Marker interface with no members; WalletEventInstance is one type that implements it.
 */
package app.wallet.ui;

public interface WalletEvent {
}
