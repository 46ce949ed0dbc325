package app.api2

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.reward.RewardPointListRoot
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineScope
import repository.RewardPointRepository
import kotlin.coroutines.Continuation

/** The reward point activities of the shop [shopId], as a block that withContext runs (RewardPointListFetcher). */
class FetchRewardPointListAction(private val shopId: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> RewardPointListRoot {
    override suspend fun invoke(scope: CoroutineScope): RewardPointListRoot = ApiResponseHandler.handle(
        TorlaNixApiClient.service(RewardPointRepository.RewardPointService::class.java, AppConfig2.KEY_API_HOST)
            .getRewardPointList(shopId),
    )
}
