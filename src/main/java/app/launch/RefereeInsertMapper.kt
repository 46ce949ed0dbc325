/*
 * Maps a referee insert response by its return code. API0001 becomes a success wrapper with the
 * register type. API2001 becomes a failure wrapper with location name and name. Any other code
 * gives null. Missing data fields fall back to RefereeRegisterType.None or empty strings, so those
 * wrapper fields are never null.
 */
package app.launch

import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.data.model.referee.RefereeRegisterType
import app.api.ApiErrorCode
import referee.RefereeInsertWrapper

internal class RefereeInsertMapper : (RefereeInsert) -> RefereeInsertWrapper? {
    companion object {
        val instance: RefereeInsertMapper = RefereeInsertMapper()
    }

    override fun invoke(refereeInsert: RefereeInsert): RefereeInsertWrapper? {

        val apiErrorCode = ApiErrorCode.from(refereeInsert.returnCode)
        // Codes are compared by identity, so each branch matches exactly one ApiErrorCode
        // constant.
        if (apiErrorCode === ApiErrorCode.API0001) {
            var refereeRegisterType = refereeInsert.data?.registerType
            if (refereeRegisterType == null) {
                refereeRegisterType = RefereeRegisterType.None
            }

            return RefereeInsertWrapper(true, registerType = refereeRegisterType)

        }
        if (apiErrorCode === ApiErrorCode.API2001) {
            var locationName = refereeInsert.data?.locationName
            if (locationName == null) {
                locationName = ""
            }
            var name = refereeInsert.data?.name
            if (name == null) {
                name = ""
            }

            return RefereeInsertWrapper(false, locationName, name)
        }

        return null

    }
}
