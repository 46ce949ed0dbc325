/*
 * Part of the stand-in shop API server (see ShopServer): the promotion calls, answered from
 * PromotionState and the shop's sale pages in the shop API's envelope {ReturnCode, Message, Data}.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PromotionApi {
    static final String NO_SUCH_PROMOTION = "API0003";

    private PromotionApi() {}

    private static int number(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsInt() : -1;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        PromotionState state = s.promotion;
        server.handle("GetPromotionTabList", p -> number(p, "shopId") != s.shopId
                ? ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null)
                : ShopApi.envelope(ShopApi.OK, "", Map.of("PromotionList", new ArrayList<>(state.promotions.values()))));
        server.handle("GetPromotionEngineDetail", p -> {
            if (number(p, "shopId") != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null);
            Map<String, Object> promotion = state.promotions.get(number(p, "promotionId"));
            return promotion == null ? ShopApi.envelope(NO_SUCH_PROMOTION, "no such promotion", null) : ShopApi.envelope(ShopApi.OK, "", promotion);
        });
        server.handle("GetPromotionEngineTelreMex", p -> {
            Map<String, Object> promotion = state.promotions.get(number(p, "promotionEngineId"));
            if (promotion == null) return ShopApi.envelope(NO_SUCH_PROMOTION, "no such promotion", null);
            List<Map<String, Object>> pages = new ArrayList<>();
            for (Object id : (List<?>) promotion.getOrDefault("SalePageIds", List.of())) {
                Map<String, Object> page = s.salePages.get(((Number) id).intValue());
                if (page == null) continue;
                Map<String, Object> item = new LinkedHashMap<>(page);
                item.put("SalePageId", ((Number) id).intValue());
                pages.add(item);
            }
            int from = Math.min(Math.max(number(p, "index"), 0), pages.size());
            int to = Math.min(from + Math.max(number(p, "size"), 0), pages.size());
            return ShopApi.envelope(ShopApi.OK, "", Map.of("TotalCount", pages.size(), "SalePageList", pages.subList(from, to)));
        });
    }
}
