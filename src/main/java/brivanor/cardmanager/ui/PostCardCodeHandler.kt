/*
 * Wraps a card code in a StoredValueWallet and posts it to the manager view model's
 * bindingMutableLiveEvent.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

class PostCardCodeHandler(
    private val fragment: MemberCardManagerFragment
) : (String) -> Unit {
    override fun invoke(cardCode: String) {
        val viewModel = fragment.viewModel
        viewModel.bindingMutableLiveEvent.postValue(
            StoredValueWallet(cardCode = cardCode)
        )
    }
}
