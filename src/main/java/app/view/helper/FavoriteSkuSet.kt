package app.view.helper

import android.content.Context

/** The sale page ids the member keeps as favourites, remembered on the device. */
class FavoriteSkuSet(context: Context?) {
    private val prefs = context?.applicationContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val skus: Set<String> get() = prefs?.getStringSet(KEY, null).orEmpty()

    fun add(salePageId: Int) = write(skus + salePageId.toString())

    fun remove(salePageId: Int) = write(skus - salePageId.toString())

    /** Keeps the sale pages of [items] as the favourites; null leaves them as they are. */
    fun update(items: List<app.favorite.FavoriteData>?) {
        items?.let { list -> write(list.mapNotNull { it.salePageId?.toString() }.toSet()) }
    }

    fun save(items: List<app.favorite.FavoriteData>?) = update(items)

    private fun write(set: Set<String>) {
        prefs?.edit()?.putStringSet(KEY, HashSet(set))?.apply()
    }

    private companion object {
        const val PREFS = "com.torlanix.favorite.skus"
        const val KEY = "salePageIds"
    }
}
