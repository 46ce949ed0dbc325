/*
 * Enumerates three collect states: COLLECT, NON_COLLECT and NO_SHOW.
 */
package app.coupon.product

internal enum class CollectStatus {
    COLLECT,
    NON_COLLECT,
    NO_SHOW,
}
