/*
 * Turns an Apollo response for the ranking query into ranking items. Missing data or a missing
 * list yields an empty list, and null entries are dropped before HotSaleRankingItem.fromList.
 */
package com.torlanix.module.hotsale

import b8.HotSaleRankingItem
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import com.apollographql.apollo.api.Response as ApolloResponse

object RankingResponseMapper : (ApolloResponse<HotSaleRankingListQuery.Data>) -> List<HotSaleRankingItem> {
    override fun invoke(response: ApolloResponse<HotSaleRankingListQuery.Data>): List<HotSaleRankingItem> {
        return response.data?.hotSaleRankingList
            ?.let { HotSaleRankingItem.fromList(it.filterNotNull()) }
            .orEmpty()
    }
}
