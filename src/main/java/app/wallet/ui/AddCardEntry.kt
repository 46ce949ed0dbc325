/*
 * Immutable record of a title, provider and pay type, each optional.
 */
package app.wallet.ui

data class AddCardEntry(
    val title: String = "",
    val provider: String = "",
    val payType: String = ""
)
