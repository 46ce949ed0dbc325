package brivanor.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.views.OptionsCheckGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.ErrorLogger
import w9.BrivaNorSettingEvent

/** The member settings: loads the member's data and saves what the member changed. */
class BrivaNorSettingViewModel(val repository: EasyWalletPayRequest) : ViewModel() {
    val uiEvent = MutableLiveData<BrivaNorSettingEvent>()
    val isLoading = MutableLiveData(false)
    val member = MutableLiveData<VipMemberDataRoot.VipMember>()

    fun loadMember() {
        isLoading.value = true
        viewModelScope.launch {
            try {
                member.value = repository.getVipInfo().datum?.vipMember
                    ?: throw IllegalStateException("no member data")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.log(e)
                uiEvent.value = BrivaNorSettingEvent.ShowMessage(repository.context.getString(com.torlanix.R.string.member_zone_load_failed))
            } finally {
                isLoading.value = false
            }
        }
    }

    /** Sends the member's data; the screen is told the outcome through [uiEvent]. */
    fun saveMemberData(post: VipMemberPostData, checks: OptionsCheckGroup.CheckResult, isBirthday: Boolean) {
        isLoading.value = true
        viewModelScope.launch {
            updateVipMemberCoroutine(this, true, this@BrivaNorSettingViewModel, post, AppConfig2.getShopId(), checks, false, isBirthday)
        }
    }

    /** Runs [block]; when it fails, logs the failure and runs [fallback]. */
    fun runWithFallback(block: suspend () -> Unit, fallback: () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.log(e)
                fallback()
            }
        }
    }

    /** The registration setting was sent: the member's data is saved, and the screen tells so and closes. */
    fun onRegistrationSettingDone(showMessage: Boolean) {
        runWithFallback({ saveMemberDataLambda(this) }, { saveMemberDataFallbackLambda(this) })
    }
}
