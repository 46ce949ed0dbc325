/*
 * An RxJava `Function` that handles a stage result for its owning fragment and returns the next
 * source. When `kind` is 0, it caches the VIP member data and returns a present-validation
 * `Flowable`. For any other `kind`, it stores a converted hot sale ranking and returns the shop
 * home data request. The owner must be the fragment type that matches `kind`; otherwise the cast
 * throws.
 */
package app.brivanor.binding

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import com.torlanix.brivanor.memberbinding.MemberBindingFragment
import com.torlanix.brivanor.v2.BrivaNorDataSaver
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.shopapp.theme.AbsShopHomeDataDroidFragmentV2

import barcode.BarCodeHelper
import graphql.GraphQlResult
import hotsale.HotSaleRankingConverter
import json.GsonProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Maps a result for its owner: [kind] 0 for a [MemberBindingFragment], any other value for an
 * [AbsShopHomeDataDroidFragmentV2].
 */
class ResultMapper(private val owner: RetrofitActionBarFragment, private val kind: Int) : Function<Any?, Any> {
    override fun apply(t: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = owner as MemberBindingFragment
                // This cast is nullable, so a null result skips the caching step and still returns
                // the validation `Flowable`.
                val root = t as VipMemberDataRoot?
                if (root != null && root.datum != null && root.datum.vipMemberInfo != null) {
                    // Caching happens only when the root, its datum and the VIP member info are
                    // all present.
                    BrivaNorDataSaver.save(
                        "com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdataroot",
                        GsonProvider.gson.toJson(root),
                    )
                    BarCodeHelper(fragment.context).saveMemberName(root.datum.vipMemberInfo.fullName)
                }
                val repo = MemberBindingRepo()
                // `BUFFER` holds the emitted validation until downstream requests it.
                return Flowable.create(CartErrorSubscriber(repo), BackpressureStrategy.BUFFER)
            }
            else -> {
                val fragment = owner as AbsShopHomeDataDroidFragmentV2
                val result = t as GraphQlResult
                val data = result.data
                // A non-null `data` that is not a `HotSaleRankingListQuery.Data` throws here.
                if (data != null && (data as HotSaleRankingListQuery.Data).hotSaleRankingList != null) {
                    fragment.hotSaleRanking = HotSaleRankingConverter.convert(
                        (result.data as HotSaleRankingListQuery.Data).hotSaleRankingList
                    )
                }
                // The shop home request is returned whether or not the ranking was set.
                return TorlaNixApiClient.request(fragment.createShopHomeDataRequest())
            }
        }
    }
}
