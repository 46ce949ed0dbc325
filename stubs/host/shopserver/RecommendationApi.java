/*
 * Part of the stand-in shop API server (see ShopServer): the recommendation host's calls. The shop's
 * product recommendation settings are answered for the shop that the state holds them for; Jooii's
 * product-to-item recommendations (p2i) answer a product with the sale pages paired with it (id, title,
 * price and first picture), at most the number asked for, and refuse a product that has no pairs.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommendationApi {
    private RecommendationApi() {}

    public static final class State {
        /** The shop's product recommendation settings ({data: {isEnable, page: ...}}); none: refused. */
        public Map<String, Object> config;
        /** Jooii's pairs: for a product's sale page id, the sale page ids it recommends with it. */
        public final Map<Integer, List<Integer>> p2i = new HashMap<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetRecommendationConfig", p -> s.recommendation.config != null && p.get("siteId").getAsInt() == s.shopId
                ? s.recommendation.config
                : new ShopServer.Raw(404, "application/json", "{\"message\":\"no recommendation settings\"}"));
        server.handle("GetJooiiRecommendProductsP2i", p -> {
            List<Integer> paired = s.recommendation.p2i.get(p.get("productId").getAsInt());
            if (paired == null) return new ShopServer.Raw(404, "application/json", "{\"message\":\"no recommendations\"}");
            List<Object> data = new ArrayList<>();
            for (int id : paired) {
                if (data.size() == p.get("recommendItems").getAsInt()) break;
                Map<String, Object> page = s.salePages.get(id);
                if (page == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("product_id", String.valueOf(id));
                item.put("title", page.get("Title"));
                item.put("price", page.get("Price"));
                Object pictures = page.get("ImageList");
                if (pictures instanceof List && !((List<?>) pictures).isEmpty()) item.put("image_url", ((List<?>) pictures).get(0));
                data.add(item);
            }
            return Map.of("data", data);
        });
    }
}
