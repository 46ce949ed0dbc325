package af

/** How a cart line is paid, by the pay type value the cart add sends: points pay for a points pay pair, else the normal (empty) one. */
enum class PayType(val value: String) {
    Normal(""),
    PointsPay("PointsPay"),
}
