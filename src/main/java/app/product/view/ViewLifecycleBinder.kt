/*
 * Contract for view holders that are given a ViewModelStoreOwner and LifecycleOwner before attach
 * and release.
 */
package app.product.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface ViewLifecycleBinder {
    fun release()
    fun attach()
    fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?)
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?)
}
