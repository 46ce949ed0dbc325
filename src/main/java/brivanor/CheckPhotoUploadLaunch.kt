/*
 * Refreshes the member's avatar after a photo upload. A launched job checks the upload through the
 * API on the IO dispatcher. It then updates the stored personal info or posts a failed result, and
 * clears the loading state in its finally block. refreshMemberPhoto waits for that job before it
 * reloads the member zone.
 */
package brivanor

import com.torlanix.base.config.AppConfig2
import app.api2.WebApiClient
import logging.ErrorLogger
import uistate.LoadingState
import uistate.PhotoUploadResult
import app.view.util.ProgressHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

private fun CoroutineScope.checkPhotoUploadLaunch(
    viewModel: BrivaNorViewModelV3,
    isLoggingEnabled: Boolean,
): Job = launch {
    try {
        val repo = viewModel.repo
        val memberId = AppConfig2.getMemberId()
        val result = withContext(Dispatchers.IO) {
            WebApiClient.checkMemberPhotoUpload(memberId)
        }
        // API0001 stores the returned avatar URL, or an empty string when data is absent, and
        // dismisses progress. API0002 posts a failed result. Any other code only clears loading.
        when (result.returnCode) {
            "API0001" -> {
                val latestUrl = result.data?.avatarUrl.orEmpty()
                repo.memberPersonalInfo = repo.memberPersonalInfo.withAvatarUrl(latestUrl)
                ProgressHelper.dismiss(viewModel.progressController)
            }

            "API0002" -> viewModel.photoUploadResult.postValue(PhotoUploadResult(false))
        }
    } catch (exception: Throwable) {
        if (isLoggingEnabled) {
            ErrorLogger.log(exception)
        }
        viewModel.photoUploadResult.postValue(PhotoUploadResult(false))
    } finally {
        viewModel.loadingLiveData().postValue(LoadingState(false))
    }
}

/** Takes the member's newly uploaded photo, then shows the member zone again. */
fun BrivaNorViewModelV3.refreshMemberPhoto() = viewModelScope.launch {
    // join makes loadBrivaNor run only after the check, its state updates and the loading reset
    // have finished.
    checkPhotoUploadLaunch(this@refreshMemberPhoto, true).join()
    loadBrivaNor()
}
