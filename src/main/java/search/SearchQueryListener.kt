/*
 * Handles search box input. When the text becomes empty the fragment switches to default items
 * with threshold 0, and when text appears it switches to visibleThreshold. Each change is then
 * forwarded to the view model, and submitting sends the query and hides the keyboard.
 */
package search

import androidx.appcompat.widget.SearchView
import com.torlanix.search.SearchPageFragment
import com.torlanix.utils.DialogUtils
import keyboard.KeyboardState

/** 搜尋頁輸入文字後的行為
 * 1. onQueryTextChange 當搜尋文字改變時，取得處理搜尋 api 的 searchQueryProcessor，去處理產品搜尋的資料
 */
class SearchQueryListener(private val fragment: SearchPageFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        // 設定門檻狀態 (currentThreshold)：
        // [Visible Thd] 指的是 fragment.visibleThreshold
        // [Invisible Thd] 指的是 0

        // 輸入文字為空
        // - 如果原本狀態是 Visible Thd 時，重設列表項目，並修改狀態為 Invisible Thd
        // - 其他狀態不修改狀態
        if (newText.isEmpty() && fragment.currentThreshold == fragment.visibleThreshold) {
            val viewModel = fragment.viewModel
            // Rebuilds the list so it holds only the default items at index 0. It then republishes
            // the items so observers redraw.
            viewModel.clearItems()
            val defaultItems = viewModel.createDefaultItems()
            viewModel.items.addAll(0, defaultItems)
            viewModel.itemsLiveData.value = viewModel.items
            fragment.currentThreshold = 0

            // 有輸入文字
            // - 如果原本狀態是 Invisible Thd 時，修改狀態為 Visible Thd
            // - 其他狀態不修改狀態
        } else if (newText.isNotEmpty() && fragment.currentThreshold == 0) {
            fragment.viewModel.removeDefaultItems()
            fragment.currentThreshold = fragment.visibleThreshold
        }

        // Runs on every change, including empty text, after any threshold switch.
        fragment.viewModel.searchQuery(newText)

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            fragment.viewModel.submitQuery(it)
        }

        if (KeyboardState.isShowing()) {
            DialogUtils.hideKeyboard(fragment.activity)
        }

        // Returning false lets the SearchView carry out its own default submit handling.
        return false
    }
}
