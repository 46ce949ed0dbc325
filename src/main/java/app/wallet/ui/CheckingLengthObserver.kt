/*
 * Whenever invoked, sets length from the owner's check code while the owner is ReadyToCheck or
 * Checking; the passed string is ignored.
 */
package app.wallet.ui

import androidx.lifecycle.MediatorLiveData

internal class CheckingLengthObserver(
    private val length: MediatorLiveData<Int>,
    private val owner: CodeEntry,
): (String?) -> Unit {
    override fun invoke(state: String?) {
        val st = owner.state.value
        when( st ) {
            CodeEntry.State.ReadyToCheck,
            CodeEntry.State.Checking -> length.value = owner.checkCode.value?.length ?: 0
            else -> {}
        }
    }
}
