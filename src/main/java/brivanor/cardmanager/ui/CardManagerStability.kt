package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Compose stability marker object; it holds no state, only the card manager's events that carry no data.
 */
@StabilityInferred(parameters = 1)
object CardManagerStability {
    /** The bind page leaves for the card list once its card is bound. */
    object BackRequest

    /** The shop refused the card code that the bind page sent. */
    class ShowBindCardFailPopup private constructor() {
        companion object {
            val instance = ShowBindCardFailPopup()
        }
    }
}
