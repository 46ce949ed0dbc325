package app.wallet.ui

/** Screens outside the wallet reached from the manage and pay-offline screens. */
enum class ManageDestination { ECarrier, MemberCards, TradesHistory, Coupon }
