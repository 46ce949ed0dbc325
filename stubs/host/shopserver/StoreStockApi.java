/*
 * Part of the stand-in shop API server (see ShopServer): the store stock query's calls, answered
 * from ShopState.storeStock in the shop API's envelope.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class StoreStockApi {
    private StoreStockApi() {}

    static void register(ShopServer server) {
        StoreStock s = server.state.storeStock;
        ShopApi.shopCall(server, "GetCityAreaList", p -> s.cities);
        ShopApi.shopCall(server, "GetStoreStockDescription", p -> Map.of("Content", s.description));
        stockCall(server, "GetStoreStockByCity", (p, store) -> p.get("cityId").getAsInt() == (int) store.get("CityId"));
        stockCall(server, "GetStoreStockByArea", (p, store) -> p.get("areaId").getAsInt() == (int) store.get("AreaId"));
        stockCall(server, "GetOverseaStoreStock", (p, store) -> (int) store.get("CityId") == -99);
    }

    interface StoreFilter {
        boolean test(JsonObject params, Map<String, Object> store);
    }

    /** The stock of the asked SKU in the stores that [filter] takes; an error for a SKU the shop doesn't hold. */
    private static void stockCall(ShopServer server, String name, StoreFilter filter) {
        StoreStock s = server.state.storeStock;
        server.handle(name, p -> {
            Map<Integer, String> stock = s.stock.get(p.get("skuId").getAsLong());
            if (ShopApi.shopId(p) != server.state.shopId || stock == null) {
                return ShopApi.envelope("API0003", "unknown sku " + p.get("skuId"), null);
            }
            Predicate<Map<String, Object>> taken = store -> filter.test(p, store) && stock.containsKey((int) store.get("StoreId"));
            List<Map<String, Object>> list = new ArrayList<>();
            s.stores.stream().filter(taken).forEach(store -> list.add(Map.of(
                    "StoreId", store.get("StoreId"), "StoreName", store.get("StoreName"),
                    "StoreState", stock.get((int) store.get("StoreId")))));
            return ShopApi.envelope(ShopApi.OK, "", Map.of("StockList", list));
        });
    }
}
