package app.api2

import com.torlanix.data.model.reward.MemberRewardPointRoot
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun getMemberRewardPoint(memberId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.getMemberRewardPoint(memberId))

/** The member's points of the reward point activity [id], as a block that withContext runs (RewardPointRefreshCoroutine). */
class MemberRewardPointContinuation(private val id: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> MemberRewardPointRoot {
    override suspend fun invoke(scope: CoroutineScope): MemberRewardPointRoot = getMemberRewardPoint(id)
}
