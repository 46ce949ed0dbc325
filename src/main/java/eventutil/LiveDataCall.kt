package eventutil

import androidx.lifecycle.MutableLiveData

/** Fires a value-less event on [this] LiveData from any thread. */
fun <T> MutableLiveData<T>.call() = postValue(null)
