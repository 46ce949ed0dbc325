package app.cart

/** The cart screen's handler of the member's account state. */
interface AccountListener : PhantomMemberView
