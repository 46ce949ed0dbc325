/*
 * Part of the stand-in shop API server (see ShopServer): the shop's information (its introduction,
 * whose summary page the server serves too, and its customer service contacts), answered from
 * ShopInfoApi.State.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShopInfoApi {
    private ShopInfoApi() {}

    /** The shop's information as the shop saved it. */
    public static final class State {
        /** The shop's summary page (HTML), or null when it has none. */
        public String summaryHtml = null;
        /** The customer service contacts: {Type: Phone|Email, Name, Value}. */
        public final List<Map<String, Object>> customerServices = new ArrayList<>();
    }

    static void register(ShopServer server) {
        State s = server.state.shopInfo;
        ShopApi.shopCall(server, "GetShopIntroduction", p -> Map.of(
                "ShopIntroduceData", Map.of("ShopSummaryMulHtmlUrl", s.summaryHtml == null ? "" : server.url() + "/shop/ShopSummary.html"),
                "CustomerServiceList", s.customerServices));
        server.handle("ShopSummary.html", p -> s.summaryHtml == null
                ? new ShopServer.Raw(404, "text/plain", "no summary")
                : new ShopServer.Raw(200, "text/html; charset=utf-8", s.summaryHtml));
    }
}
