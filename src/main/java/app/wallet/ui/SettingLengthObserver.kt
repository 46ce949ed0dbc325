/*
 * Whenever invoked, sets length from the owner's set code while the owner is ReadyToSet, Setting
 * or Done; the passed string is ignored.
 */
package app.wallet.ui

import androidx.lifecycle.MediatorLiveData

internal class SettingLengthObserver(
    private val length: MediatorLiveData<Int>,
    private val owner: CodeEntry,
): (String?) -> Unit {


    override fun invoke(state: String?) {
        when(owner.state.value) {
            CodeEntry.State.ReadyToSet,
            CodeEntry.State.Setting,
            CodeEntry.State.Done -> length.value = owner.setCode.value?.length ?: 0
            else -> {}
        }
    }
}
