package brivanor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import zenmetix.item.MemberPersonalInfo as PersonalInfo

/**
 * Upstream errors are caught, so collectors receive a default value instead of an
 * exception.
 */
internal fun Flow<PersonalInfo>.personalInfoFlow(): Flow<PersonalInfo> {
    return catch {
        // The fallback flow is collected here and its default value emitted
        emitAll(flow<PersonalInfo> {
            emit(PersonalInfo())
        })
    }
}
