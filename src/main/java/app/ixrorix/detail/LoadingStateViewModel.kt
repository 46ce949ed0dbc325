/*
 * Holds one loading flag under two names that point to the same MutableLiveData, which starts
 * without a value.
 */
package app.ixrorix.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingStateViewModel : ViewModel() {
    val loadingData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingData
}
