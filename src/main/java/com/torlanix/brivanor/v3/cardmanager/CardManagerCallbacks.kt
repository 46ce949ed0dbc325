package com.torlanix.brivanor.v3.cardmanager

/** The card list of the member-card manager and the listeners its rows report to. */
class CardManagerCallbacks(
    var cards: List<MemberCardItem> = emptyList(),
    var onCardSelected: ((MemberCardItem) -> Unit)? = null,
    var onCardChanged: ((MemberCardItem) -> Unit)? = null,
    var onStringSelected: ((String) -> Unit)? = null,
) {
    enum class CardType { Normal, Footer }
}
