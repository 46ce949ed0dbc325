/*
 * Passed as the last callback to showCoupon in BrivaNorFragmentAction; invoking it has no effect.
 */
package brivanor

/**
 * Empty () -> Unit.
 */
internal object NoOpUnitFunction : () -> Unit {
    override fun invoke() {}
}
