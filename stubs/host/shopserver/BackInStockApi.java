/*
 * Part of the stand-in shop API server (see ShopServer): the member's back-in-stock subscriptions to
 * sold-out SKUs (the product page's alert subscribes, the back-in-stock list shows and removes them),
 * answered from BackInStockApi.State and the shop's sale pages (ShopState.salePages) for the member
 * signed in on the server.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Five handlers are registered; four go through memberCall, which checks the shop id and then that
 * memberCode (or MemberCode) equals the signed-in member, so a wrong shop gives UNKNOWN_SHOP and a
 * missing or other member gives API0004 before any subscription is read. GetMemberNotifySettings
 * checks only the shop. Subscribing again to the same page and SKU removes the earlier entry
 * before adding the new one, so the pair moves to the end. The list answer reverses the stored
 * order, newest first, and skips subscriptions whose sale page the shop no longer holds.
 */
public final class BackInStockApi {
    private BackInStockApi() {}

    /** The back-in-stock subscriptions' own data. */
    public static final class State {
        /** The member's subscriptions, oldest first: {SalePageId, SaleProductSKUId, Email, SubscribedDateTime (epoch ms)}. */
        public final List<Map<String, Object>> subscriptions = new ArrayList<>();
        /** The email the member's notices go to; null when the member has none. */
        public String email = null;
    }

    /** The member's call: the answer of [data], or an error for another shop or a member not signed in. */
    private static void memberCall(ShopServer server, String name, ShopServer.Handler data) {
        ShopState s = server.state;
        server.handle(name, p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            String member = p.has("memberCode") ? p.get("memberCode").getAsString() : p.has("MemberCode") ? p.get("MemberCode").getAsString() : "";
            if (s.signedInMemberId.isEmpty() || !s.signedInMemberId.equals(member)) return ShopApi.envelope("API0004", "not signed in: " + member, null);
            return data.apply(p);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sku(Map<String, Object> page, int skuId) {
        for (Object o : (List<Object>) page.getOrDefault("SKUPropertySetList", List.of())) {
            Map<String, Object> sku = (Map<String, Object>) o;
            if (((Number) sku.get("SaleProductSKUId")).intValue() == skuId) return sku;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> item(Map<String, Object> page, Map<String, Object> sku, Map<String, Object> subscription) {
        Map<String, Object> m = new HashMap<>();
        List<Object> images = (List<Object>) page.getOrDefault("ImageList", List.of());
        m.put("SalePageId", page.get("Id"));
        m.put("SaleProductSKUId", subscription.get("SaleProductSKUId"));
        m.put("SalePageCode", "");
        m.put("SalePageStatusDef", page.getOrDefault("StatusDef", "Normal"));
        m.put("PicUrl", images.isEmpty() ? page.getOrDefault("PicUrl", "") : images.get(0));
        m.put("Title", page.get("Title"));
        m.put("SkuName", sku == null ? "" : sku.getOrDefault("PropertyNameSet", ""));
        m.put("Price", page.get("Price"));
        m.put("SuggestPrice", page.getOrDefault("SuggestPrice", page.get("Price")));
        m.put("SubscribedDateTime", subscription.get("SubscribedDateTime"));
        m.put("IsSoldOut", sku == null || ((Number) sku.get("SellingQty")).intValue() == 0);
        return m;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        State b = s.backInStock;
        memberCall(server, "GetBackInStockSubscribedList", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> subscription : b.subscriptions) {
                Map<String, Object> page = s.salePages.get(((Number) subscription.get("SalePageId")).intValue());
                if (page != null) list.add(0, item(page, sku(page, ((Number) subscription.get("SaleProductSKUId")).intValue()), subscription));
            }
            return ShopApi.envelope(ShopApi.OK, "", Map.of("TotalCount", list.size(), "List", list));
        });
        memberCall(server, "RemoveBackInStockSubscription", p -> {
            int salePageId = p.get("salePageId").getAsInt();
            int skuId = p.get("skuId").getAsInt();
            boolean removed = b.subscriptions.removeIf(x -> ((Number) x.get("SalePageId")).intValue() == salePageId
                    && ((Number) x.get("SaleProductSKUId")).intValue() == skuId);
            return removed ? ShopApi.envelope(ShopApi.OK, "", null) : ShopApi.envelope("API0003", "not subscribed: " + salePageId + "/" + skuId, null);
        });
        memberCall(server, "GetBackInStockSubscriptionCount", p -> ShopApi.envelope(ShopApi.OK, "", b.subscriptions.size()));
        server.handle("GetMemberNotifySettings", p -> ShopApi.shopId(p) != s.shopId
                ? ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null)
                : ShopApi.envelope(ShopApi.OK, "", b.email == null ? Map.of() : Map.of("EmailNotification", Map.of("Email", b.email))));
        // Subscribes a sold-out SKU of a page the shop holds, with the email its notice goes to.
        memberCall(server, "SubscribeBackInStock", p -> {
            int salePageId = p.get("SalePageId").getAsInt();
            int skuId = p.get("SaleProductSKUId").getAsInt();
            Map<String, Object> page = s.salePages.get(salePageId);
            Map<String, Object> sku = page == null ? null : sku(page, skuId);
            String email = p.has("Email") && !p.get("Email").isJsonNull() ? p.get("Email").getAsString() : "";
            String failure = sku == null ? "unknown sku " + salePageId + "/" + skuId
                    : ((Number) sku.get("SellingQty")).intValue() > 0 ? "not sold out"
                    : !email.contains("@") ? "no email for the notice" : null;
            if (failure != null) return ShopApi.envelope("API0003", failure, null);
            b.subscriptions.removeIf(x -> ((Number) x.get("SalePageId")).intValue() == salePageId && ((Number) x.get("SaleProductSKUId")).intValue() == skuId);
            Map<String, Object> subscription = new HashMap<>();
            subscription.put("SalePageId", salePageId);
            subscription.put("SaleProductSKUId", skuId);
            subscription.put("Email", email);
            subscription.put("SubscribedDateTime", System.currentTimeMillis());
            b.subscriptions.add(subscription);
            return ShopApi.envelope(ShopApi.OK, "", "Success");
        });
    }
}
