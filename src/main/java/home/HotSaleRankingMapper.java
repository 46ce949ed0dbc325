/*
 * Ignores its argument and returns a one-item Flowable holding an ApolloResponse for a weekly hot
 * sale ranking query on the configured shop. The response data has an empty ranking list, so
 * downstream code sees a successful result with no entries.
 */
package home;

import com.torlanix.base.config.AppConfig;
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery;

import response.ApolloResponse;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class HotSaleRankingMapper implements Function {

	@Override
	public final Object apply(Object throwable) {
		int shopId = AppConfig.getShopId();
		HotSaleRankingListQuery query = new HotSaleRankingListQuery(shopId, 4, "weekly");
		ArrayList<HotSaleRankingListQuery.HotSaleRankingList> hotSaleRankingList = new ArrayList<>();
		HotSaleRankingListQuery.Data data = new HotSaleRankingListQuery.Data(hotSaleRankingList);
		ApolloResponse.Builder builder = ApolloResponse.Factory.builder(query);
		builder.data = data;

		return Flowable.just(new ApolloResponse(builder));
	}
}
