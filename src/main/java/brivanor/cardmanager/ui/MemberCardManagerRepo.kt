/*
 * Holds the member card screen's state and wraps each member card request, passing the current
 * shop taken from AppConfig2. Some methods return the whole call result, some only its data or
 * returnCode, and fetchMemberInfo and fetchMemberDisplaySettings pass the response through
 * ApiResponseHandler.handle. getCompanyPhoneNumber returns nothing and writes its result into
 * companyPhoneName instead.
 */
package brivanor.cardmanager.ui

import app.api2.fetchMemberInfoSuspend as FetchMemberInfoSuspend
import app.api2.MemberCardForgottenEnableCall
import app.api2.MemberCardPrivacyPolicyCall
import app.api2.sendForgottenMembershipCardSmsByVoice as SendForgottenCardSmsByVoiceContinuation
import app.api2.SendForgottenCardSmsCall
import app.api2.ShopInformationFetcher
import app.api2.WebApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.shopintroduction.CustomServiceType
import com.torlanix.data.model.shopintroduction.ShopInformationData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import barcode.BarCodeHelper
import app.api2.ApiResponseHandler

// Repository for member card manager API calls and related state
    class MemberCardManagerRepo(val memberHelper: BarCodeHelper) {
        var isBound = false
        var lastMessage: String? = null
        var cardMeta: MembershipCardMeta? = null
        var operationSettings: MembershipCardOperationSettings? = null
        var verifyCode: String? = null
        /**
         * Stays empty until getCompanyPhoneNumber finds a phone entry, and is reset to empty
         * whenever a lookup finds none.
         */
        var companyPhoneName: String = ""

        /**
         * Only the request itself runs on the IO dispatcher; ApiResponseHandler.handle is applied
         * afterwards on the caller's dispatcher.
         */
        suspend fun fetchMemberInfo() = ApiResponseHandler.handle(
            withContext(Dispatchers.IO) {
                FetchMemberInfoSuspend(AppConfig2.instance.shopId)
            }
        )

        /**
         * Only the response's data field is returned; the rest of the response is dropped.
         */
        suspend fun fetchMemberCardPrivacyPolicy() =
            withContext(Dispatchers.IO) {
                MemberCardPrivacyPolicyCall(AppConfig2.instance.shopId)
            }.data

        /**
         * Unlike the other requests, there is no withContext here, so this runs on whatever
         * dispatcher the caller uses.
         */
        suspend fun fetchMemberDisplaySettings() = ApiResponseHandler.handle(
            WebApiClient.getWebApiService().getVIPMemberDisplaySettings(AppConfig2.instance.shopId)
        )

        suspend fun getCompanyPhoneNumber() {
            val companyService: ShopInformationData? = withContext(Dispatchers.IO) {
                ShopInformationFetcher(
                    AppConfig2.instance.shopId,
                    AppConfig2.instance.shopCode
                ).fetch()
            }.data
            // Takes the first customer service entry whose type is the Phone constant, compared by
            // identity (===). For example, entries [Email, Phone "A", Phone "B"] give "A". A null
            // data, a null list or no match each give "".
            companyPhoneName = companyService?.customerServiceList
                ?.firstOrNull { it.type === CustomServiceType.Phone }
                ?.name
                ?: ""
        }

        /**
         * Only returnCode is returned, so callers must interpret the code themselves.
         */
        suspend fun checkForgottenEnable() = withContext(Dispatchers.IO) {
            MemberCardForgottenEnableCall(AppConfig2.instance.shopId)
        }.returnCode

        suspend fun sendSmsVerifyCode() = withContext(Dispatchers.IO) {
            SendForgottenCardSmsCall(AppConfig2.instance.shopId)
        }.returnCode

        /**
         * Voice counterpart of sendSmsVerifyCode; sendVerifyCodeByVoice below just delegates here.
         */
        suspend fun sendVoiceVerifyCode() = withContext(Dispatchers.IO) {
            SendForgottenCardSmsByVoiceContinuation(AppConfig2.instance.shopId)
        }.returnCode
    
        /** Whether the list should reload when the screen comes back. */
        var loadState: Boolean = false
        var isCardFeatureEnabled: Boolean = false
        var selectedMemberCardCode: String? = null
        /**
         * Read-only view of cardMeta with no storage of its own, so it always shows cardMeta's
         * current value.
         */
        val membershipCardMeta: MembershipCardMeta? get() = cardMeta

        /**
         * Plain assignment; the code is not checked.
         */
        fun setCurrentSelectedMemberCardCode(code: String) {
            selectedMemberCardCode = code
        }

        /**
         * This method, transferPoint, unbindMemberCard and bindMemberCard each build a request
         * body from the shop id and the given card code or codes, and return the call's result
         * unchanged.
         */
        suspend fun setDefaultMemberCard(cardCode: String) = withContext(Dispatchers.IO) {
            app.api2.setDefaultMemberCard(MemberDefaultCardSettingRequestBody(AppConfig2.getShopId(), cardCode))
        }

        /**
         * fromCode and toCode go into the request body in that order, so swapping the arguments
         * reverses the direction of the transfer.
         */
        suspend fun transferPoint(fromCode: String, toCode: String) = withContext(Dispatchers.IO) {
            app.api2.transferPoint(TransferPointRequestBody(AppConfig2.getShopId(), fromCode, toCode))
        }

        suspend fun unbindMemberCard(cardCode: String) = withContext(Dispatchers.IO) {
            app.api2.unbindMemberCardSuspend(MemberCardUnbindRequestBody(AppConfig2.getShopId(), cardCode))
        }

        suspend fun sendVerifyCodeByVoice() = sendVoiceVerifyCode()

        suspend fun bindMemberCard(cardCode: String) = withContext(Dispatchers.IO) {
            app.api2.bindMemberCardSuspend(com.torlanix.data.model.brivanor.MemberBindCardRequestBody(AppConfig2.getShopId(), cardCode))
        }
}
