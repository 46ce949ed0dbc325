package app.loyalty.dialog

/** Shows a footer's point description (its info icon's text) to the member. */
fun interface LoyaltyPointDescriptionListener {
    fun showDescription(description: String)
}

/** The footer holder for points shown without a choice (redeemed or unavailable); its info icon's description goes to [listener]. */
class SimpleLoyaltyPointHolder(val listener: LoyaltyPointDescriptionListener)

/** The footer holder whose box uses all points; its info icon's description goes to [listener]. */
class CheckBoxLoyaltyPointHolder(val listener: LoyaltyPointDescriptionListener)
