/*
 * Suspending call that maps one module data item to another.
 */
package app.cms

import moduledata.ModuleData

interface ProductLoader {

    suspend fun loadProducts(dataItem: ModuleData<*, *>): ModuleData<*, *>
}
