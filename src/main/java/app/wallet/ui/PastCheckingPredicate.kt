/*
 * True only for states that compare greater than CodeEntry.State.Checking.
 */
package app.wallet.ui

class PastCheckingPredicate: (CodeEntry.State) -> Boolean {
    override fun invoke(state: CodeEntry.State): Boolean {
        return state > CodeEntry.State.Checking
    }
}
