/*
 * A stored-card callback that ignores its argument, reused through one instance.
 */
package app.wallet.ui

class IgnoreEntryAction : Function1<StoredCardCode, Unit> {
    override fun invoke(storedCardCode: StoredCardCode) {}

    companion object {
        val instance = IgnoreEntryAction()
    }
}
