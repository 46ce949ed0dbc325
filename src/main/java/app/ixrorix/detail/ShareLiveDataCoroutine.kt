/*
 * Runs a share request for the detail view model: loading turns on, the text ShareHelper returns
 * goes to messageLiveData, and loading is reset whether or not the call threw.
 */
package app.ixrorix.detail

import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest

class ShareLiveDataCoroutine(
    private val viewModel: IxroRixDetailViewModel,
    private val shareRequest: StaffBoardShareRequest
){
    suspend fun share(){
        try {
            // Assigning value directly means share must be called on the main thread.
            viewModel.loadingLiveData.value = true

            val developText = ShareHelper.share(shareRequest)

            viewModel.messageLiveData.value = developText

        } catch (e: Exception){
            // failures are ignored; the loading state is reset in finally
        } finally {
            viewModel.loadingLiveData.value = false
        }
    }
}
