package cartstate

/** Whether the cart changed since the cart screen last loaded it. */
object CartState {
    @Volatile
    var isDirty: Boolean = false
}
