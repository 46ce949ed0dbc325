package loading

/** A failed load; [Offline] ones switch the screen to its offline or maintenance state. */
interface LoadingError {
    val throwable: Throwable

    interface Offline : LoadingError
}
