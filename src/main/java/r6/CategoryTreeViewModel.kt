package r6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.GraphqlFlowHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.categorytree.multilayer.CategoryTreeItem
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The category tree sheet's state: the shop's categories, the top category opened and the
 * category chosen, which the sheet's confirm hands on.
 */
class CategoryTreeViewModel : ViewModel() {
    /** The tree as shown: [categories], the top category opened ([parent]) and the one chosen ([selectedItem]). */
    data class Selection(
        val categories: List<CategoryTreeItem>,
        val parent: CategoryTreeItem?,
        val selectedItem: CategoryTreeItem?,
    )

    val selection = MutableLiveData<Selection>()

    /** Loads the shop's categories once, opening the top category that holds [selectedId] and choosing that one. */
    fun load(selectedId: Int) {
        if (selection.value != null) return
        viewModelScope.launch {
            val categories = try {
                fetchShopCategories()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                return@launch
            }
            val parent = categories.firstOrNull { find(it, selectedId) != null }
            selection.value = Selection(categories, parent, parent?.let { find(it, selectedId) })
        }
    }

    /** Opens [item]'s children (closing them when it is open already) and chooses [item] itself. */
    fun selectParentCategory(item: CategoryTreeItem) {
        val current = selection.value ?: return
        selection.value = current.copy(parent = if (current.parent == item) null else item, selectedItem = item)
    }

    fun selectCategory(item: CategoryTreeItem) {
        val current = selection.value ?: return
        selection.value = current.copy(selectedItem = item)
    }

    companion object {
        /** The item with [id] in [item]'s tree, or null. */
        fun find(item: CategoryTreeItem, id: Int): CategoryTreeItem? =
            if (item.categoryId == id) item else item.childList.firstNotNullOfOrNull { find(it, id) }

        /** The shop's category tree, as the side menu's query gives it. */
        suspend fun fetchShopCategories(): List<CategoryTreeItem> {
            val query = Android_getSidebarQuery(AppConfig2.getShopId(), 0, "", false, false, false, false, false, true, false, false)
            return GraphqlFlowHelper.execute(query)?.data?.shopCategoryListV2.orEmpty().filterNotNull().map { c ->
                CategoryTreeItem(c.id ?: 0, c.name.orEmpty(), null, c.childList.orEmpty().filterNotNull().map { c1 ->
                    CategoryTreeItem(c1.id ?: 0, c1.name.orEmpty(), null, c1.childList.orEmpty().filterNotNull().map { c2 ->
                        CategoryTreeItem(c2.id ?: 0, c2.name.orEmpty(), null, c2.childList.orEmpty().filterNotNull().map { c3 ->
                            CategoryTreeItem(c3.id ?: 0, c3.name.orEmpty(), null, c3.childList.orEmpty().filterNotNull().map {
                                CategoryTreeItem(it.id ?: 0, it.name.orEmpty(), null, emptyList())
                            })
                        })
                    })
                })
            }
        }
    }
}
