package brivanor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorRepoV3
import brivanor.model.ToastMessage
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.launch
import rd.LoginComponent
import rd.LoginComponentHolder
import uistate.LoadingState
import uistate.PhotoUploadResult
import brivanor.model.ActionResult
import errors.MemberZoneErrorCode

/** The member zone's state: the member shown, loading, the LINE channel and logging out. */
class BrivaNorViewModelV3 : ViewModel() {
    val repo = BrivaNorRepoV3((LoginComponentHolder.getComponent() as LoginComponent).versionCode)

    val memberId = MutableLiveData<String>()
    val loadingState = MutableLiveData(LoadingState())
    val loginChannelIdLiveData = MutableLiveData<String>()
    val progressController = MutableLiveData(false)
    val toast = MutableLiveData<ToastMessage>()
    val photoUploadResult = MutableLiveData<PhotoUploadResult>()

    /** Result of a member-zone action such as removing the member photo. */
    val resultEvent = MutableLiveData<ActionResult>()

    /** The error a failed member-zone call raises, shown to the member as [info] plus [code]. */
    fun apiError(info: MemberZoneErrorCode.ApiErrorInfo, code: String) = MemberZoneErrorCode.ApiException(info, code)

    fun getBrivaNorRepo() = repo

    fun loadingLiveData() = loadingState

    fun loadBrivaNor() {
        memberId.value = AppConfig2.getMemberId()
        loadingState.value = LoadingState(isLoading = true)
        viewModelScope.launch {
            fetchLineChannelId(false, this@BrivaNorViewModelV3)
            loadingState.value = LoadingState(isLoading = false)
        }
    }

    /** Logs the member out with the server, then forgets the member here. */
    fun logout() {
        progressController.value = true
        viewModelScope.launch {
            EndSessionLambda(true, this@BrivaNorViewModelV3).invoke()
            AppConfig2.setMemberId("")
            memberId.value = ""
        }
    }
}
