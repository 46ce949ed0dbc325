package vr

/** Collection helpers beside [c0_2]: a one-element list (a subscription's single target event, a card's single picture). */
object w_2 {
    @JvmStatic
    fun <T> h(element: T): List<T> = listOf(element)
}
