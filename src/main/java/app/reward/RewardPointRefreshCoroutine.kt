/*
 * Fetches the member's reward points for the shop id taken from the tab fragment's navigation
 * arguments. On success with data, it stores the result on the fragment, marks it loaded and, if
 * the view is ready, posts a type 0 refresh on the view pager. Otherwise the fragment's state is
 * left unchanged.
 */
package app.reward

import app.api.ApiErrorCode
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import com.torlanix.reward.RewardPointTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.api2.MemberRewardPointContinuation

class RewardPointRefreshCoroutine(private val logErrors: Boolean, private val fragment: RewardPointTabFragment) {
    suspend fun refreshPoint() {
        try {
            // A failed cast of the arguments throws here and ends in the catch below.
            val action = MemberRewardPointContinuation((fragment.argsLazy.value as RewardPointTabFragmentArgs).shopId, null)
            val rewardPointRoot = withContext(Dispatchers.IO, action)
            if (ApiErrorCode.from(rewardPointRoot.returnCode) == ApiErrorCode.API0001 && rewardPointRoot.datum != null) {
                fragment.memberRewardPointRoot = rewardPointRoot
                fragment.isMemberPointLoaded = true
                if (fragment.isViewReady) {
                    // Posting defers the rebinding to the view pager's message queue, not this
                    // call.
                    fragment.viewPager.post(RewardRefreshRunnable(fragment, 0))
                }
            }
        } catch (t: Throwable) {
            if (logErrors) ErrorLogger.log(t)
        }
    }
}
