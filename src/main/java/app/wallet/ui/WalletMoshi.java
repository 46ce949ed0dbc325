/*
 * Builds one JsonMapper when the class loads and exposes it as mapper. Five specific adapters are
 * registered first, followed by the shared AdapterFactory, which MinimalMoshi registers on its
 * own. Both mappers therefore share that factory, while only this one also carries the five
 * dedicated adapters.
 */
package app.wallet.ui;

import adapters.AdapterFactory;

import com.garravio.sdk.wallet.data.bundles.UserBundlesAdapter;
import com.garravio.sdk.wallet.data.paytype.PayResponseAdapter;
import com.garravio.sdk.wallet.data.paytype.PayTypeDataAdapter;
import com.garravio.sdk.wallet.data.paytype.TransactionResponseAdapter;
import com.garravio.sdk.wallet.data.recommend.RecommendationAdapter;

import json.JsonMapper;

public final class WalletMoshi {

    public static final JsonMapper mapper;

    static {
        JsonMapper.Builder builder = new JsonMapper.Builder();
        builder.addAdapter(new UserBundlesAdapter());
        builder.addAdapter(new RecommendationAdapter());
        builder.addAdapter(new PayResponseAdapter());
        builder.addAdapter(new TransactionResponseAdapter());
        builder.addAdapter(new PayTypeDataAdapter());
        builder.addFactory(new AdapterFactory());
        mapper = new JsonMapper(builder);
    }
}
