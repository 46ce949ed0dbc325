package brivanor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import zenmetix.item.MemberPersonalInfo as PersonalInfo

/**
 * Upstream errors are caught, so collectors see normal completion with no value instead of an
 * exception.
 */
internal fun Flow<PersonalInfo>.personalInfoFlow(): Flow<PersonalInfo> {
    return catch {
        // The fallback flow is only built here, it is never collected
        flow<PersonalInfo> {
            emit(PersonalInfo())
        }
    }
}
