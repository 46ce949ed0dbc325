/*
 * Returns a cold flow that, on each collection, loads the shop's referee setting and emits one
 * EmployeeReferralInfoWrapper. Only return code API0001 with a non-empty scan code URL yields a
 * filled wrapper with hasReferee true.
 */
package brivanor

import app.api2.AppRefereeProfileFetcher
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import referee.EmployeeReferralInfoWrapper

/**
 * Emits the referee's employee profile of the shop, or a default wrapper when
 * the setting has no scan code URL or another return code.
 */
class RefereeProfileFlow(
    private val shopId: Int,
) {
    operator fun invoke(): Flow<EmployeeReferralInfoWrapper> = flow {
        // The fetcher serves as the withContext block, so the setting is read on Dispatchers.IO
        // and collection then resumes in the caller's context.
        val setting: LocationRefereeSetting = withContext(Dispatchers.IO, AppRefereeProfileFetcher(shopId))
        val info = when (setting.returnCode) {
            LocationRefereeSetting.ReturnCode.API0001 -> {
                val profile = setting.data?.employeeProfile
                val scanCodeUrl = profile?.scanCodeUrl
                if (!scanCodeUrl.isNullOrEmpty()) {
                    // A null name or code becomes an empty string; scanCodeUrl is already known to
                    // be non-empty at this point.
                    EmployeeReferralInfoWrapper(
                        name = setting.data?.employeeProfile?.name ?: "",
                        code = setting.data?.employeeProfile?.code ?: "",
                        scanCodeUrl = setting.data?.employeeProfile?.scanCodeUrl ?: "",
                        hasReferee = true,
                    )
                } else {
                    EmployeeReferralInfoWrapper("")
                }
            }
            else -> EmployeeReferralInfoWrapper("")
        }
        emit(info)
    }
}
