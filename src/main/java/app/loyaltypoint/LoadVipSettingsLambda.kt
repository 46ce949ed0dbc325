/*
 * Turns the VIP display settings into a stream of member cards. When membership cards are enabled,
 * it fetches member info and card metas and merges them through MemberCardsCombiner. Otherwise it
 * emits one placeholder card.
 */
package app.loyaltypoint

import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import io.reactivex.Flowable

class LoadVipSettingsLambda(
    private val loyaltyPointPresenterImpl: LoyaltyPointPresenterImpl,
    private val memberId: Int
) : (VIPMemberDisplaySettingsData) -> Flowable<List<MemberCardWrapper>> {

    override fun invoke(settings: VIPMemberDisplaySettingsData): Flowable<List<MemberCardWrapper>> {
        val just: Flowable<List<MemberCardWrapper>>
        if (settings.isEnableMembershipCard) {
            val webApiService = TorlaNixApiClientV2.getWebApiService()
            val memberInfoFlowable = w_2.a(webApiService.getMemberInfo(memberId), "compose(...)")
            val memberCardMetasFlowable = w_2.a(
                TorlaNixApiClientV2.getWebApiService().getMemberCardMetas(memberId),
                "compose(...)"
            )
            val combiner = MemberCardsCombiner(loyaltyPointPresenterImpl)
            just = Flowable.combineLatest(memberInfoFlowable, memberCardMetasFlowable, Function2Adapter(combiner))
        } else {
            // The placeholder has an empty title, code and image and is marked default, online and
            // not selected, so later steps still get a one-item list.
            just = Flowable.just(listOf(MemberCardWrapper("", "", "", true, true, false)))
        }
        return just
    }
}
