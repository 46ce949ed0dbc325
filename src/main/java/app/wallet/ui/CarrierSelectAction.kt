/*
 * Zero-argument callback that always sends the ECarrier destination to its selection handler.
 */
package app.wallet.ui

internal class CarrierSelectAction(
    private val onSelect: (ManageDestination) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(ManageDestination.ECarrier)
    }
}
