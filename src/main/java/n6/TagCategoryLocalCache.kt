package n6

import android.content.Context
import com.google.gson.Gson

/** Keeps the last page fetched per tag set and order, to show when the server can't be reached. */
class TagCategoryLocalCache(context: Context) {
    private val prefs = context.getSharedPreferences("tag_category_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun get(key: String): TagCategoryResult? =
        prefs.getString(key, null)?.let { gson.fromJson(it, TagCategoryResult::class.java) }

    fun put(key: String, result: TagCategoryResult) {
        prefs.edit().putString(key, gson.toJson(result)).apply()
    }
}
