package app.cart

/** Told whether the member was logged out (a phantom member) or the system is busy. */
interface PhantomMemberView {
    fun handleAccountResult(isLogOut: Boolean, isSystemBusy: Boolean)
}
