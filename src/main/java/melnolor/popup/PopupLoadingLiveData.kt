/*
 * Factory that returns a new MutableLiveData<Boolean> on each invoke.
 */
package melnolor.popup

import androidx.lifecycle.MutableLiveData

internal object PopupLoadingLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
