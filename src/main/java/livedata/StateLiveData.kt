package livedata

import androidx.lifecycle.MutableLiveData

/** LiveData that always holds a value: it starts with [initial], and its value is never null. */
class StateLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
