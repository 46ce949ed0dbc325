package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** A member card of the card manager's list (its code shows as the member's 2D barcode). */
typealias My2DBarcode = MemberCardItem
