package com.torlanix.brivanor.v3.cardmanager

import java.math.BigDecimal

/** One row of the member-card manager list: a bound card, or the footer row. */
data class MemberCardItem(
    val type: CardManagerCallbacks.CardType,
    val cardCode: String,
    val title: String,
    val imageUrl: String,
    val isDefault: Boolean,
    val isOnline: Boolean,
    val hasBarcode: Boolean,
    val point: BigDecimal?,
    val pointTransformValue: BigDecimal?,
    val isPointTransferVisible: Boolean,
    val isPointTransformValueVisible: Boolean,
    val isPointTransferEnabled: Boolean,
    val storedValue: BigDecimal?,
    val isStoredValueVisible: Boolean,
) {
    val code: String get() = cardCode
    val cardNo: String get() = cardCode
    val name: String get() = title
    val cardName: String get() = title
    val cardTitle: String get() = title
    val subtitle: String get() = cardCode
    val points: BigDecimal? get() = point
    val transferPoint: BigDecimal? get() = point
    val pointsEnabled: Boolean get() = isPointTransferEnabled

    /** After binding, the success popup (offering a point transfer) shows only for cards that can transfer points. */
    val showBindSuccessPopup: Boolean get() = isPointTransferEnabled

    /** The default card and the online card can't be unbound. */
    val isDeleteHidden: Boolean get() = isDefault || isOnline
}
