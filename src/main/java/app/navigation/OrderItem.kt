package app.navigation

/** A sort order a list offers (newest, price ...); [orderType] is the name it is tracked and requested by. */
interface OrderItem {
    val orderType: String
}
