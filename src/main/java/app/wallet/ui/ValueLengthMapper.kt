/*
 * Maps a state to the length of its code: the check code for ReadyToCheck and Checking, the set
 * code for ReadyToSet, Setting and Done.
 */
package app.wallet.ui

import androidx.lifecycle.MediatorLiveData

class ValueLengthMapper(
    private val length: MediatorLiveData<Int>,
    private val owner: CodeEntry,
): (CodeEntry.State?) -> Unit {
    override fun invoke(state: CodeEntry.State?) {
        // A null or any other state leaves length unchanged, and a null code counts as 0.
        when( state ) {
            CodeEntry.State.ReadyToCheck,
            CodeEntry.State.Checking -> length.value = owner.checkCode.value?.length ?: 0
            CodeEntry.State.ReadyToSet,
            CodeEntry.State.Setting,
            CodeEntry.State.Done -> length.value = owner.setCode.value?.length ?: 0
            else -> {}
        }
    }
}
