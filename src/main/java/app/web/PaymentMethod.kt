/*
 * Two payment choices: JKOPay, and None for no method.
 */
package app.web

enum class PaymentMethod {
    JKOPay,
    None,
}
