package coupon.dialog2

/** Goes on to where a confirm dialog leads once the member confirmed it. */
interface ConfirmTarget {
    fun doConfirmNavigation()
}
