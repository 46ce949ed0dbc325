/*
 * Five redeem display states; the companion object is empty.
 */
package app.loyalty.dialog

enum class RedeemDisplayType {
    Hide,
    RedeemedPoints,
    Unavailable,
    RedeemPartialOrAllPoints,
    RedeemAllPoints;

    companion object
}
