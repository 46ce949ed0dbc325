package app.api2

import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.TransferPointRequestBody

/** The member card calls that unbinding a card with its points moved runs, one after the other. */
object MemberCardApi {
    suspend fun transferPoint(body: TransferPointRequestBody) = app.api2.transferPoint(body)

    suspend fun unbindMemberCard(body: MemberCardUnbindRequestBody) = unbindMemberCardSuspend(body)
}
