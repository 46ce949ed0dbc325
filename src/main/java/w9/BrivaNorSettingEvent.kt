package w9

/** What the member settings screen is told to do. */
sealed class BrivaNorSettingEvent {
    /** Shows [message] to the member. */
    class ShowMessage(val message: String) : BrivaNorSettingEvent()

    /** Offers the member the open-card present. */
    object ShowPresentDialog : BrivaNorSettingEvent()

    /** Closes the screen. */
    object Finish : BrivaNorSettingEvent()
}
