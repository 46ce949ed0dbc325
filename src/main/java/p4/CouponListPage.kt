package p4

/** The tabs of the coupon main screen, in pager order; [page] is the pager index. */
enum class CouponListPage {
    CouponList,
    CollectedCouponList,
    CouponHistory;

    val page: Int get() = ordinal
}
