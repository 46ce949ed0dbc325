package vr

/** List helpers beside [ChannelUtils]: a read-only copy of a collection, in its order. */
object ListUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
