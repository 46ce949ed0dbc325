/*
 * Holds a referee binding result; every field defaults, to false, empty text or a None register
 * type.
 */
package referee

import com.torlanix.data.model.referee.RefereeRegisterType

data class RefereeInsertWrapper(
    val isRefereeBindingSuccess: Boolean = false,
    val locationName: String = "",
    val employeeName: String = "",
    val registerType: RefereeRegisterType = RefereeRegisterType.None
)
