/*
 * Fetches member display settings from the view model's repository into ref.element. On any
 * failure ref keeps its earlier value, and the error is logged only when showErrors is true.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings as MemberCardManagerData
import kotlin.jvm.internal.Ref
import logging.ErrorLogger

internal suspend fun memberCardDataSuspendLambda(showErrors: Boolean, ref: Ref.ObjectRef<MemberCardManagerData?>, viewModel: CardManagerViewModel) {
    try {
        ref.element = viewModel.repository.fetchMemberDisplaySettings()
    } catch (e: Throwable) {
        if (showErrors) {
            ErrorLogger.log(e)
        }
    }
}
