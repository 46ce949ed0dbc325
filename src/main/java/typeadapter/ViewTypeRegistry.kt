package typeadapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a product page list ([items]) and, for each row class, the holder that shows it
 * ([holders]): its view type ([ItemViewHolder.position]), holder class, layout and listener.
 */
class ViewTypeRegistry {
    class ItemViewHolder(
        val position: Int,
        val holderClass: Class<out RecyclerView.ViewHolder>,
        val layoutId: Int,
        val listener: Any?,
    )

    val holders: MutableMap<Class<*>, ItemViewHolder> = LinkedHashMap()
    val items: MutableList<Any> = ArrayList()

    /** Shows rows of [itemClass] with [holderClass] in [layoutId]; registering a class again replaces its holder. */
    fun register(itemClass: Class<*>, holderClass: Class<out RecyclerView.ViewHolder>, layoutId: Int, listener: Any?) {
        holders[itemClass] = ItemViewHolder(holders[itemClass]?.position ?: holders.size, holderClass, layoutId, listener)
    }

    fun viewTypeOf(item: Any): Int = holders.getValue(item.javaClass).position

    fun holderOf(viewType: Int): ItemViewHolder = holders.values.first { it.position == viewType }
}
