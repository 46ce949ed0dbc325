/*
 * Fills the two shared holders in order: member info from the repository, then details for that
 * member's card codes from the API on the IO dispatcher. Errors are swallowed, so a caller can
 * find member info set while the details stay unset.
 */
package brivanor.cardmanager.ui

import app.api2.BrivaNorApi
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.MemberCardsDetailData
import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Fetches member info, then the details of its membership cards.
 */
class MemberCardDetailsFetcher(
    private val responseData: Ref.ObjectRef<MemberInfoData>,
    private val showErrors: Boolean,
    private val viewModel: CardManagerViewModel,
    private val bankCardResponseData: Ref.ObjectRef<MemberCardsDetailData>,
) {
    suspend fun fetch() {
        try {
            responseData.element = viewModel.repository.fetchMemberInfo()
            // When there is no member data, the code list is empty and the details request is
            // still sent with it.
            val membershipCardCodes = responseData.element?.data?.membershipCards?.map { it.membershipCardCode }.orEmpty()
            MemberCardsDetailRequestBody(AppConfig2.getShopId(), membershipCardCodes).let { requestBody ->
                bankCardResponseData.element = withContext(Dispatchers.IO) { BrivaNorApi.getMemberCardsDetail(requestBody) }
            }
        } catch (e: Throwable) {
            if (showErrors) {
                ErrorLogger.log(e)
            }
        }
    }
}
