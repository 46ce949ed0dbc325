package productcard.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Keeps a list's card data source in the ViewModelStore that keeps the view models built on it,
 * so a recreated screen fills the data source those view models read rather than a new one.
 */
class DataSourceHolder : ViewModel() {
    private var dataSource: Any? = null

    /** The kept data source; [create] makes it only on the first call for the store. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrPut(create: () -> T): T = (dataSource ?: create().also { dataSource = it }) as T
}
