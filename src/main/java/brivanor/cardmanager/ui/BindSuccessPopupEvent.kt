package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** Asks the card list to show the bind-success popup for the card just bound. */
class BindSuccessPopupEvent(val lastBoundCard: MemberCardItem)
