/*
 * Gives WalletErrorInfo a second name; both denote one type.
 */
package app.wallet.ui

typealias WalletErrorResult<T> = WalletErrorInfo<T>
