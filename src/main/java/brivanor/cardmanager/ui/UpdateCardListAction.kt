/*
 * Replaces the adapter's whole list and refreshes every row, with no diffing, so each call rebinds
 * all visible items.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

// Replaces the card list shown by the adapter
class UpdateCardListAction(private val fragment: MemberCardManagerFragment) :
        Function1<List<My2DBarcode>, Unit> {
        override fun invoke(list: List<My2DBarcode>) {
            val adapter = fragment.cardListAdapter
            adapter.list = list
            adapter.notifyDataSetChanged()
        }
    }
