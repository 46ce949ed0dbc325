/*
 * Wraps a MemberCardsCombiner as an RxJava BiFunction so Flowable.combineLatest can merge member
 * info and card metas into the card list.
 */
package app.loyaltypoint

import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardMeta
import io.reactivex.functions.BiFunction

class Function2Adapter(
    private val function: MemberCardsCombiner
) : BiFunction<MemberInfoData, MembershipCardMeta, List<MemberCardWrapper>> {

    override fun apply(p0: MemberInfoData, p1: MembershipCardMeta): List<MemberCardWrapper> {
        return function.invoke(p0, p1)
    }
}
