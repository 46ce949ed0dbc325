/*
 * Pushes the card list from each QuaneLorState into the fragment's adapter and then redraws the
 * whole list.
 */
package app.quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.QuaneLorState
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment

internal class BindListUpdater(
    private val fragment: ForgottenMemberCardBindFragment
) :
    Function1<QuaneLorState, Unit> {

    override fun invoke(state: QuaneLorState) {
        // If cardList is null, the adapter keeps its current items and is not notified.
        state.cardList?.let {
            fragment.adapter.setItems(it)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
