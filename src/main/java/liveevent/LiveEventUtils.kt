package liveevent

import androidx.lifecycle.MutableLiveData

/** Java-style helper that fires a value-less event on a LiveData from any thread. */
object LiveEventUtils {
    @JvmStatic
    fun <T> call(event: MutableLiveData<T>) = event.postValue(null)
}
