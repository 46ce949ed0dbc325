package app.view.util

import androidx.lifecycle.MutableLiveData

/** Shows and hides a screen's progress indicator through the flag its view observes. */
object ProgressHelper {
    @JvmStatic
    fun show(controller: MutableLiveData<Boolean>) = controller.postValue(true)

    @JvmStatic
    fun dismiss(controller: MutableLiveData<Boolean>) = controller.postValue(false)
}
