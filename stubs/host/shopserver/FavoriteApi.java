/*
 * Part of the stand-in shop API server (see ShopServer): the member's favourites (trace list), which
 * product cards add and remove and the favourites screen lists, answered from FavoriteApi.State and
 * the shop's sale pages.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavoriteApi {
    private FavoriteApi() {}

    /** The favourites' own data. */
    public static final class State {
        /** The sale page ids the member follows, in the order they were added. */
        public final Set<Integer> salePageIds = new LinkedHashSet<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        // Adds a sale page the shop holds; the answer is the plain text the app reads.
        server.handle("GetTraceSalePageInsertItem", p -> {
            int id = p.get("salePageId").getAsInt();
            if (ShopApi.shopId(p) != s.shopId || !s.salePages.containsKey(id)) return "Failure";
            s.favorites.salePageIds.add(id);
            return "Success";
        });
        server.handle("DeleteTraceItem", p -> ShopApi.shopId(p) == s.shopId && s.favorites.salePageIds.remove(p.get("salePageId").getAsInt())
                ? ShopApi.envelope(ShopApi.OK, "", null)
                : ShopApi.envelope("API0003", "not a favourite " + p.get("salePageId"), null));
        server.handle("FavoriteList", p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            if (ShopApi.shopId(vars) != s.shopId) return Map.of("errors", List.of(Map.of("message", "unknown shop " + ShopApi.shopId(vars))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : s.favorites.salePageIds) {
                Map<String, Object> m = CatalogueApi.salePage(s.salePages.get(id));
                m.put("shopId", s.shopId);
                list.add(m);
            }
            return Map.of("data", Map.of("favorite", list));
        });
    }
}
