/*
 * Hands out the host activity's ViewModelStore as a lambda, so view models created with it outlive
 * the fragment.
 */
package com.torlanix.search.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Lazy創建ViewModel的時候，需要傳遞ViewModelStoreProvider，這個Lambda表達式
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
