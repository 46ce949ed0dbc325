/*
 * Gives holders access to an ActionReducer, the type WalletController implements.
 */
package app.wallet

internal interface WalletProvider {
    val wallet: ActionReducer
}
