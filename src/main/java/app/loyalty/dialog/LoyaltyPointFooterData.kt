package app.loyalty.dialog

/** The cart's loyalty point footer data, by the name the footer and its holders' listeners use. */
typealias LoyaltyPointFooterData = LoyaltyPointFooterDataWrapper
