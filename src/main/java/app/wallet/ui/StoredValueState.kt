/*
 * Bundles stored-value screen data with a callback for switching the stored-value type.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueType

data class StoredValueState(
    val type: StoredValueType?,
    val cards: List<CreditCard>?,
    val currentCardIndex: Int?,
    val offlineState: ScreenState?,
    val onlineState: StoredValueOnlineState?,
    val onTypeSwitch: (StoredValueType) -> Unit,
) {
    /**
     * Null if either value is null or the index is out of range, e.g. 3 with three cards.
     */
    val currentCard = currentCardIndex?.let { cards?.getOrNull(it) }
}
