/*
 * Removes the signed-in member's photo on the IO dispatcher and brackets the work with
 * loading-state updates on the view model. It posts an ActionResult telling whether the removal
 * succeeded.
 */
package brivanor

import app.api2.RemoveMemberPhotoCall
import logging.ErrorLogger
import app.view.util.ProgressHelper
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brivanor.model.ActionResult
import uistate.LoadingState
import zenmetix.item.MemberPersonalInfo

class DeleteMemberPhotoLambda(
    private val logErrors: Boolean,
    private val viewModel: BrivaNorViewModelV3,
) {
    suspend operator fun invoke() {
        try {
            viewModel.loadingState.postValue(
                LoadingState(isRefreshing = true)
            )

            val response = withContext(Dispatchers.IO) {
                // toInt throws if the stored member id is not numeric. That exception is caught
                // below and posted as a failure.
                RemoveMemberPhotoCall(AppConfig2.getMemberId().toInt())
            }

            // Any other returnCode posts a failure and leaves the cached avatar unchanged.
            if (response.returnCode == "API0001") {
                viewModel.resultEvent.postValue(
                    ActionResult(success = true)
                )

                viewModel.repo.memberPersonalInfo = viewModel.repo.memberPersonalInfo.withAvatarUrl("")

                ProgressHelper.dismiss(viewModel.progressController)
            } else {
                viewModel.resultEvent.postValue(
                    ActionResult(success = false)
                )
            }
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }

            viewModel.resultEvent.postValue(
                ActionResult(success = false)
            )
        } finally {
            // Runs on every path, so the refresh indicator is cleared even after a thrown error.
            viewModel.loadingState.postValue(
                LoadingState(isRefreshing = false)
            )
        }
    }
}
