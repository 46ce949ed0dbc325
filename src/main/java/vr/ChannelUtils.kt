package vr

/** List helpers of the promotion calculate request: a one-element list (a sale page's single tag). */
object ChannelUtils {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
