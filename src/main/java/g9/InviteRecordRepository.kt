package g9

import app.api2.WebApiClient
import app.apiresponse.checkApiResponse
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.invitecode.InviteHistoryType
import h9.InviteRecord

/** Pages of the member's invite records (GetInviteHistory), still in progress or completed. */
class InviteRecordRepository {

    suspend fun getProcessingList(start: Int, size: Int) = load(InviteHistoryType.Processing, start, size)

    suspend fun getCompleteList(start: Int, size: Int) = load(InviteHistoryType.End, start, size)

    /** A page of the records in progress, or of the completed ones, with the total count the server reports. */
    suspend fun getProcessingPage(start: Int, size: Int) = page(InviteHistoryType.Processing, start, size)

    suspend fun getCompletePage(start: Int, size: Int) = page(InviteHistoryType.End, start, size)

    private suspend fun load(type: InviteHistoryType, start: Int, size: Int): List<InviteRecord> =
        page(type, start, size)?.list.orEmpty()

    private suspend fun page(type: InviteHistoryType, start: Int, size: Int) =
        WebApiClient.webApiService.getInviteHistory(
            type.typeName,
            start / size + 1,
            size,
            AppConfig2.getMemberId().toLongOrNull() ?: 0L,
            AppConfig2.getShopId().toLong(),
        ).checkApiResponse()?.data
}
