/*
 * Factory that returns a new MutableLiveData<Unit> on each invoke.
 */
package melnolor.popup

import androidx.lifecycle.MutableLiveData

internal object PopupCommandLiveData : Function0<MutableLiveData<Unit>> {
    override fun invoke(): MutableLiveData<Unit> = MutableLiveData()
}
