package brivanor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorRepoV3
import brivanor.model.ToastMessage
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.api.TorlaNixApiClientV2
import com.linecorp.linesdk.auth.LineLoginResult
import com.torlanix.data.model.apiresponse.ReturnCode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import rd.LoginComponent
import rd.LoginComponentHolder
import uistate.LoadingState
import uistate.PhotoUploadResult
import brivanor.model.ActionResult
import errors.MemberZoneErrorCode
import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.data.model.brivanor.StoreCreditAccountResponse
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import dashboard.MemberLoyaltyInfoData
import dashboard.RegularMemberDashboardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import referee.EmployeeReferralInfoWrapper
import zenmetix.DeliveryItemData
import zenmetix.MemberCardItemData
import zenmetix.VipMemberMenu
import zenmetix.item.EmployeeReferralData
import zenmetix.item.FooterData

/** The member zone's state: the member shown, the member-zone list ([items]), loading, the LINE channel and logging out. */
class BrivaNorViewModelV3 : ViewModel() {
    val repo = BrivaNorRepoV3((LoginComponentHolder.getComponent() as LoginComponent).versionCode)

    val memberId = MutableLiveData<String>()

    /** The member-zone list: small card, member card, points, shop tiles and menu; empty for a visitor. */
    val items = MutableLiveData<List<DeliveryItemData>>(emptyList())
    val loadingState = MutableLiveData(LoadingState())
    val loginChannelIdLiveData = MutableLiveData<String>()
    val progressController = MutableLiveData(false)
    val toast = MutableLiveData<ToastMessage>()
    val photoUploadResult = MutableLiveData<PhotoUploadResult>()

    /** How binding or unbinding the member's LINE account ended: the request's type and the server's answer (null when the call failed). */
    val lineBindResult = SingleLiveEvent<Pair<Int, ReturnCode?>>()

    /** Result of a member-zone action such as removing the member photo. */
    val resultEvent = MutableLiveData<ActionResult>()

    /** The error a failed member-zone call raises, shown to the member as [info] plus [code]. */
    fun apiError(info: MemberZoneErrorCode.ApiErrorInfo, code: String) = MemberZoneErrorCode.ApiException(info, code)

    fun getBrivaNorRepo() = repo

    /** The member card data kept on this device (member type, barcode, carrier code). */
    val barCodeHelper by lazy { barcode.BarCodeHelper(app.launch.AppContextHolder.context) }

    fun loadingLiveData() = loadingState

    fun loadBrivaNor() {
        memberId.value = AppConfig2.getMemberId()
        loadingState.value = LoadingState(isLoading = true)
        viewModelScope.launch {
            items.value = if (AppConfig2.getMemberId().isEmpty()) emptyList() else withContext(Dispatchers.IO) { memberZoneItems() }
            fetchLineChannelId(false, this@BrivaNorViewModelV3)
            loadingState.value = LoadingState(isLoading = false)
        }
    }

    /** The wallet tile opens the wallet. */
    private fun openWallet() {
        val context = app.launch.AppContextHolder.context
        context.startActivity(android.content.Intent(context, com.garravio.sdk.wallet.WalletActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Loads the member's VIP info (keeping the member's barcode, its type and source and the member type in [barCodeHelper]), photo, the shop's display
     * settings and the member's points, store credit and stamp points; a call that fails leaves its part out, and a failed VIP info is also told to the member.
     */
    private suspend fun memberZoneItems(): List<DeliveryItemData> {
        val shopId = AppConfig2.getShopId()
        val service = WebApiClient.getWebApiService()
        val settingsResponse = runCatching { ApiResponseHandler.handle(service.getVIPMemberDisplaySettings(shopId)) }.getOrNull()
        val settings = settingsResponse?.data ?: VIPMemberDisplaySettingsData()
        val vipInfo = runCatching { ApiResponseHandler.handle(service.getVipInfo(shopId, false)) }.getOrNull()
            ?.takeIf { it.returnCode == "API0001" }
        repo.setData(settingsResponse, vipInfo)
        vipInfo?.datum?.let(barCodeHelper::saveBarCode)
        if (vipInfo == null) toast.postValue(ToastMessage(app.launch.AppContextHolder.context.getString(com.torlanix.R.string.member_zone_load_failed)))
        val points = runCatching {
            TorlaNixApiClientV2.getWebApiService().getLoyaltyPoints(shopId, null).blockingFirst().data?.totalBalancePoint
        }.getOrNull()
        val storeCredit = runCatching { flow<StoreCreditAccountResponse> { emitStoreCreditAccount(shopId, AppConfig2.getMemberId()) }.first().data?.balance }.getOrNull()
        val stampPoint = runCatching { flow<StampPointInfo> { emitStampPointData(shopId) }.first().data?.point }.getOrNull()
        val avatar = runCatching { WebApiClient.checkMemberPhotoUpload(AppConfig2.getMemberId()) }.getOrNull()
        repo.memberPersonalInfo = repo.memberPersonalInfo.withAvatarUrl(avatar?.takeIf { it.returnCode == "API0001" }?.data?.avatarUrl.orEmpty())
        val datum = vipInfo?.datum
        val tier = datum?.crmMemberTier
        val menu = listOf(VipMemberMenu.MenuItem2.MemberInfo, VipMemberMenu.MenuItem2.LevelDescription, VipMemberMenu.MenuItem2.Logout)
            .map { VipMemberMenu(it).apply { vipMemberData = vipInfo; crmMemberTier = tier } }
        return listOf(
            EmployeeReferralData(datum?.vipMember?.fullName.orEmpty(), tier?.MemberCardLevel.orEmpty(), tier?.MemberCardImagePath, repo.memberPersonalInfo,
                runCatching { RefereeProfileFlow(shopId)().first() }.getOrDefault(EmployeeReferralInfoWrapper())),
            MemberCardItemData(tier, null, tier?.MemberCardImagePath != null),
            MemberLoyaltyInfoData(points, settings, isShowStoreCredit = settings.isEnableStoredValue, storeCredit = storeCredit,
                isShowStampPoint = settings.isEnableStampPoint, stampPoint = stampPoint),
            RegularMemberDashboardData(settings, datum?.vipMemberInfo?.carrierCode?.isNotEmpty() == true, ::openWallet),
        ) + menu + FooterData
    }

    /** Binds the LINE account that [result] signed in to the member ([type] LineBindingFlow.BIND), or unbinds it (UNBIND). */
    fun bindLine(result: LineLoginResult, type: Int) {
        val token = result.lineCredential?.accessToken?.tokenString ?: return
        val uid = result.lineProfile?.userId.orEmpty()
        val bind = BindLineMemberFlow(AppConfig2.getShopId(), AppConfig2.getMemberId(), uid, token, result.lineIdToken?.email.orEmpty(), type)
        viewModelScope.launch {
            val answer = runCatching { flow<Any> { bind(this) }.first() as ReturnCode }
            lineBindResult.value = type to answer.getOrNull()
        }
    }

    /** Logs the member out with the server, then forgets the member here. */
    fun logout() {
        progressController.value = true
        viewModelScope.launch {
            EndSessionLambda(true, this@BrivaNorViewModelV3).invoke()
            AppConfig2.setMemberId("")
            memberId.value = ""
            items.value = emptyList()
        }
    }
}
