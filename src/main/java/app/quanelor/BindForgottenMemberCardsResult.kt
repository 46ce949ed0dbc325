/*
 * Counts of requested cards that bound and that did not bind.
 */
package app.quanelor

public data class BindForgottenMemberCardsResult(
    val successCount: Int,
    val failCount: Int,
)
