/*
 * Describes a detail destination by a from id, a to id and an optional label, with page and item
 * kinds as subclasses.
 */
package coupon.list

abstract class DetailTarget(
    val fromId: Long,
    val toId: Long,
    val label: String?
) {
    class PageTarget(
        fromId: Long,
        toId: Long,
        label: String?
    ) : DetailTarget(fromId, toId, label)

    class ItemTarget(
        fromId: Long,
        toId: Long,
        label: String?
    ) : DetailTarget(fromId, toId, label)
}
