/*
 * Part of the stand-in shop API server (see ShopServer): the standard shop's barcode lookup, answered
 * from State in the shop API's envelope.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScanApi {
    private ScanApi() {}

    /** The shop's products by barcode: OnlineInfo {SalePage {Id, Name, Link, Content, MainImage}}, OfflineInfo {Name, Price}. */
    public static final class State {
        public final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    }

    static void register(ShopServer server) {
        State s = server.state.scan;
        server.handle("GetStandardScanResult", p -> {
            if (ShopApi.shopId(p) != server.state.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            String code = p.get("code").getAsString();
            Map<String, Object> product = s.products.get(code);
            if (product == null) return ShopApi.envelope("API0003", "no product has this barcode", null);
            Map<String, Object> result = new LinkedHashMap<>(product);
            result.put("InternationalCode", code);
            return ShopApi.envelope(ShopApi.OK, "", result);
        });
    }
}
