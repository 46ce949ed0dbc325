/*
 * Part of the stand-in shop API server (see ShopServer): the store list's calls (the shop's stores,
 * nearest first from a position, and by city or area; one store's detail), answered from State in the shop API's
 * envelope.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class LocationApi {
    private LocationApi() {}

    /** The shop's stores: Id, Name, Address, Tel, CityId, CityName, AreaId, AreaName, Latitude, Longitude. */
    public static final class State {
        public final List<Map<String, Object>> stores = new ArrayList<>();
    }

    static void register(ShopServer server) {
        State s = server.state.locations;
        ShopApi.shopCall(server, "GetLocationList", p -> {
            List<Map<String, Object>> list = select(s, store -> true, p);
            if (p.has("latitude") && p.has("longitude")) list.sort(Comparator.comparingDouble(store -> (double) store.get("Distance")));
            return list;
        });
        ShopApi.shopCall(server, "GetLocationListByCity", p -> select(s, store -> number(store, "CityId") == p.get("cityId").getAsInt(), p));
        server.handle("GetLocationDetail", p -> {
            int id = p.get("shopDetailId").getAsInt();
            for (Map<String, Object> store : s.stores) if (number(store, "Id") == id) return ShopApi.envelope(ShopApi.OK, "", store);
            return ShopApi.envelope("API0003", "no store " + id, null);
        });
        server.handle("GetLocationListByArea", p -> ShopApi.envelope(ShopApi.OK, "", select(s,
                store -> number(store, "CityId") == p.get("cityId").getAsInt() && number(store, "AreaId") == p.get("areaId").getAsInt(), p)));
    }

    private static int number(Map<String, Object> store, String key) {
        return ((Number) store.getOrDefault(key, 0)).intValue();
    }

    /** The stores [taken], each with its distance in km from the asked position, when one is asked. */
    private static List<Map<String, Object>> select(State s, Predicate<Map<String, Object>> taken, JsonObject p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> store : s.stores) {
            if (!taken.test(store)) continue;
            Map<String, Object> row = new LinkedHashMap<>(store);
            if (p.has("latitude") && p.has("longitude") && store.containsKey("Latitude")) {
                row.put("Distance", km(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble(),
                        ((Number) store.get("Latitude")).doubleValue(), ((Number) store.get("Longitude")).doubleValue()));
            }
            list.add(row);
        }
        return list;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
