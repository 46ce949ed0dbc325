/*
 * Part of the stand-in shop API server (see ShopServer): the product page's calls. Adding a sale
 * page's SKU to the cart checks the page, the SKU and its stock in ShopState.salePages and counts
 * the items into the cart (ShopState.cartItemCount); the cart's lines are kept per server here.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class ProductApi {
    static final String CART_OK = "API5101";
    static final String CART_FAILED = "API5102";

    /** Quantity in the cart of each "salePageId:skuId", per server. */
    private static final Map<ShopServer, Map<String, Integer>> carts = new WeakHashMap<>();

    private ProductApi() {}

    static synchronized Map<String, Integer> cart(ShopServer server) {
        return carts.computeIfAbsent(server, k -> new LinkedHashMap<>());
    }

    private static int intOf(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : -1;
    }

    /** The stock of [skuId] on [page], or -1 when the page has no such SKU. */
    @SuppressWarnings("unchecked")
    private static int stockOf(Map<String, Object> page, int skuId) {
        Object skus = page.get("SKUPropertySetList");
        if (!(skus instanceof List)) return -1;
        for (Object o : (List<Object>) skus) {
            Map<String, Object> sku = (Map<String, Object>) o;
            if (((Number) sku.get("SaleProductSKUId")).intValue() == skuId) return ((Number) sku.get("SellingQty")).intValue();
        }
        return -1;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("AddToShoppingCart", p -> {
            if (intOf(p, "ShopId") != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null);
            Map<String, Object> page = s.salePages.get(intOf(p, "SalePageId"));
            if (page == null) return ShopApi.envelope(CART_FAILED, "no such sale page", null);
            if (!"Normal".equals(page.get("StatusDef"))) return ShopApi.envelope(CART_FAILED, "not on sale", null);
            int skuId = intOf(p, "SaleProductSKUId");
            int qty = Math.max(intOf(p, "Qty"), 1);
            int stock = stockOf(page, skuId);
            if (stock < 0) return ShopApi.envelope(CART_FAILED, "no such SKU", null);
            String line = intOf(p, "SalePageId") + ":" + skuId;
            Map<String, Integer> cart = cart(server);
            synchronized (ProductApi.class) {
                if (cart.getOrDefault(line, 0) + qty > stock) return ShopApi.envelope(CART_FAILED, "only " + stock + " left", null);
                cart.merge(line, qty, Integer::sum);
                s.cartItemCount += qty;
            }
            return ShopApi.envelope(CART_OK, "", null);
        });
    }
}
