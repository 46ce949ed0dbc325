/*
 * Keeps up to ten recent queries as a JSON string array in private shared preferences, and each
 * call reads or rewrites the whole string.
 */
package search

import android.content.Context
import app.api.WebUrlBuilder
import com.google.gson.reflect.TypeToken
import preference.PreferenceProperty

class SearchHistoryStore(context: Context) {

    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            "com.torlanix.searchview.searchResult",
            Context.MODE_PRIVATE
        )
    }

    private var historyMergedString by PreferenceProperty(
        preference = preferencesLazy.value,
        key = "historyItem",
        default = ""
    )

    private class HistoryListType : TypeToken<ArrayList<String>>()

    fun getHistory(): ArrayList<String> {
        // If the stored string is empty, Gson returns null and the method returns an empty list.
        return WebUrlBuilder.gson.fromJson(
            historyMergedString,
            HistoryListType().type
        ) ?: ArrayList()
    }

    fun addHistory(query: String) {
        // A repeated query moves to the end. When there are more than ten entries, the oldest at
        // index 0 is dropped, so an eleventh new query removes the first.
        historyMergedString = getHistory().let {
            if (it.contains(query)) it.remove(query)
            it.add(query)
            if (it.size > 10) it.removeAt(0)
            WebUrlBuilder.gson.toJson(it)
        }
    }
}
