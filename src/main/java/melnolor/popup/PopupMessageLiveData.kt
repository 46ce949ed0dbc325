/*
 * Factory that returns a new MutableLiveData<String> on each invoke.
 */
package melnolor.popup

import androidx.lifecycle.MutableLiveData

internal object PopupMessageLiveData : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
