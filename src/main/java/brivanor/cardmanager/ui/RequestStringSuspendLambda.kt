/*
 * Fetches the privacy-policy result and stores it, cast to String, in the repository's verifyCode.
 * Any failure, including a non-String result, leaves verifyCode unchanged and is logged only if
 * showErrors is true.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import logging.ErrorLogger

internal suspend fun requestStringSuspendLambda(showErrors: Boolean, viewModel: CardManagerViewModel) {
    try {
        val repo = viewModel.repository
        val obj = repo.fetchMemberCardPrivacyPolicy()
        repo.verifyCode = (obj as String)
    } catch (e: Throwable) {
        if (showErrors) {
            ErrorLogger.log(e)
        }
    }
}
