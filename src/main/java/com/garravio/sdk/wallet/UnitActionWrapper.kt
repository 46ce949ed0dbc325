package com.garravio.sdk.wallet

/** Wraps [action] as a () -> Unit. */
internal class UnitActionWrapper(val action: () -> Unit) : () -> Unit {
    /**
     * Calls action once per invoke and returns its Unit result.
     */
    override fun invoke() = action()
}
