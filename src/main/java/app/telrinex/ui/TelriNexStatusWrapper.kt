/*
 * Immutable status snapshot for an order group. Every field has a default, so an empty instance
 * has blank strings, no progress, a polling interval of 60 and polling disabled.
 */
package app.telrinex.ui

data class TelriNexStatusWrapper(
    val tradesOderGroupCode: String = "",
    val activeOrdersCount: Int = 0,
    val status: String = "",
    val message: String = "",
    val bookingPeriod: String = "",
    val address: String = "",
    val pollingInterval: Long = 60L,
    val isPollingEnable: Boolean = false,
    val progressList: List<ProgressWrapper> = emptyList(),
    val progressExternalLink: String = "",
    val progressExternalLinkMessage: String = ""
)
