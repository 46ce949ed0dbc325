/*
 * Part of the stand-in shop API server (see ShopServer): the native cart's calls. The cart's lines
 * and e-coupons are kept in CartApi.State; each answer is the whole cart (ShoppingCartV4) with its
 * totals worked out from the lines, the sale pages in ShopState.salePages and the chosen coupon.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartApi {
    private CartApi() {}

    /** The member's cart and what checkout offers. */
    public static final class State {
        /** Cart lines in the order they were added: SalePageId, SaleProductSKUId, Qty. */
        public final List<Map<String, Object>> lines = new ArrayList<>();
        /**
         * The member's e-coupons: Id (slave id), CyteRoId, DiscountPrice, CyteRoUsingMinPrice,
         * TicketDisplayText; a coupon applies when the cart's total reaches its minimum price.
         */
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** The slave id of the coupon applied to the cart, 0 for none. */
        public long selectedCouponSlaveId = 0;
        /** How checkout shows the shop's pay types: PayType, StatisticsTypeDef, DisplayName. */
        public final List<Map<String, Object>> payTypes = new ArrayList<>();
        /** How checkout shows the shop's shipping types: ShopShippingTypeId, DisplayText, ColorCode. */
        public final List<Map<String, Object>> shippingTypes = new ArrayList<>();
        /** The member was logged out elsewhere (a phantom member): the cart sends them to log in again. */
        public boolean phantomMember = false;
        /** The shop asks members to complete their registration: RegistrationSettingMember, or null for no prompt. */
        public Map<String, Object> registrationSetting = null;

        public void add(int salePageId, int skuId, int qty) {
            lines.add(new HashMap<>(Map.of("SalePageId", salePageId, "SaleProductSKUId", skuId, "Qty", qty)));
        }
    }

    private static int intOf(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : -1;
    }

    private static int shopId(JsonObject p) {
        int id = intOf(p, "shopId");
        return id >= 0 ? id : intOf(p, "ShopId");
    }

    private static BigDecimal decimal(Object o) {
        return o instanceof Number ? new BigDecimal(o.toString()) : BigDecimal.ZERO;
    }

    /** The SKU [skuId] of [page]: SaleProductSKUId, SellingQty, PropertyNameSet. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sku(Map<String, Object> page, int skuId) {
        Object skus = page.get("SKUPropertySetList");
        if (skus instanceof List) for (Object o : (List<Object>) skus) {
            Map<String, Object> sku = (Map<String, Object>) o;
            if (((Number) sku.get("SaleProductSKUId")).intValue() == skuId) return sku;
        }
        return Map.of();
    }

    /** The cart as the app reads it: its lines with their sale pages, the coupons and the totals. */
    static Map<String, Object> cart(ShopState s) {
        State c = s.cart;
        List<Map<String, Object>> salePages = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (Map<String, Object> line : c.lines) {
            int id = ((Number) line.get("SalePageId")).intValue(), skuId = ((Number) line.get("SaleProductSKUId")).intValue();
            int qty = ((Number) line.get("Qty")).intValue();
            Map<String, Object> page = s.salePages.getOrDefault(id, Map.of());
            Map<String, Object> sku = sku(page, skuId);
            BigDecimal price = decimal(page.get("Price"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SalePageId", id);
            m.put("SaleProductSKUId", skuId);
            m.put("SalePageGroupSeq", 0);
            m.put("Qty", qty);
            m.put("Title", page.getOrDefault("Title", ""));
            m.put("PicUrl", page.getOrDefault("PicUrl", "//img/" + id + ".png"));
            m.put("SkuPropertyDisplay", sku.getOrDefault("PropertyNameSet", ""));
            m.put("Price", price);
            m.put("TotalPayment", price.multiply(BigDecimal.valueOf(qty)));
            m.put("TotalDiscount", 0);
            m.put("QtyLimit", sku.getOrDefault("SellingQty", 99));
            salePages.add(m);
            total = total.add(price.multiply(BigDecimal.valueOf(qty)));
            count += qty;
        }
        List<Map<String, Object>> coupons = new ArrayList<>();
        BigDecimal couponDiscount = BigDecimal.ZERO;
        for (Map<String, Object> coupon : c.coupons) {
            Map<String, Object> m = new LinkedHashMap<>(coupon);
            BigDecimal minPrice = decimal(coupon.get("CyteRoUsingMinPrice"));
            BigDecimal balance = minPrice.subtract(total).max(BigDecimal.ZERO);
            m.put("IsOnline", true);
            m.put("IsOffline", false);
            m.put("HasCyteRoUsingMinPrice", minPrice.signum() > 0);
            m.put("CyteRoMinPriceBalance", balance);
            m.put("IsAchieveUsingMinPrice", balance.signum() == 0);
            m.put("IsApplicable", balance.signum() == 0);
            coupons.add(m);
            if (((Number) coupon.get("Id")).longValue() == c.selectedCouponSlaveId && balance.signum() == 0) {
                couponDiscount = decimal(coupon.get("DiscountPrice")).min(total).negate();
            }
        }
        if (couponDiscount.signum() == 0) c.selectedCouponSlaveId = 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ShopId", s.shopId);
        data.put("SalePageGroupList", salePages.isEmpty() ? List.of() : List.of(Map.of("SalePageList", salePages)));
        data.put("TotalPrice", total);
        data.put("CyteRoDiscount", couponDiscount);
        data.put("SubTotalPayment", total.add(couponDiscount));
        data.put("TotalPayment", total.add(couponDiscount));
        data.put("SalePageCount", count);
        data.put("CyteRoCouponDetailList", coupons);
        data.put("SelectedCyteRoSlaveId", c.selectedCouponSlaveId);
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("ReturnCode", ShopApi.OK);
        cart.put("Message", "");
        cart.put("ShopId", s.shopId);
        cart.put("ShoppingCartData", data);
        return cart;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetShoppingCartV4", p -> shopId(p) == s.shopId ? cart(s)
                : ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId(p), null));
        // The app sends back the cart it holds, with the quantities and the coupon the member chose.
        server.handle("CalculateShoppingCartV4", p -> {
            JsonObject data = p.has("ShoppingCartData") && p.get("ShoppingCartData").isJsonObject() ? p.getAsJsonObject("ShoppingCartData") : null;
            if (data == null || intOf(p, "ShopId") != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "no cart of this shop", null);
            for (JsonElement group : data.has("SalePageGroupList") ? data.getAsJsonArray("SalePageGroupList") : new com.google.gson.JsonArray()) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("SalePageList")) {
                    JsonObject o = item.getAsJsonObject();
                    for (Map<String, Object> line : s.cart.lines) {
                        if (((Number) line.get("SalePageId")).intValue() == intOf(o, "SalePageId")
                                && ((Number) line.get("SaleProductSKUId")).intValue() == intOf(o, "SaleProductSKUId")) {
                            int limit = ((Number) sku(s.salePages.getOrDefault(intOf(o, "SalePageId"), Map.of()), intOf(o, "SaleProductSKUId"))
                                    .getOrDefault("SellingQty", 99)).intValue();
                            if (intOf(o, "Qty") < 1 || intOf(o, "Qty") > limit) {
                                return ShopApi.envelope("API5102", "only " + limit + " left", null);
                            }
                            line.put("Qty", intOf(o, "Qty"));
                        }
                    }
                }
            }
            long selected = data.has("SelectedCyteRoSlaveId") && !data.get("SelectedCyteRoSlaveId").isJsonNull() ? data.get("SelectedCyteRoSlaveId").getAsLong() : 0;
            if (selected != 0 && s.cart.coupons.stream().noneMatch(c -> ((Number) c.get("Id")).longValue() == selected)) {
                return ShopApi.envelope("API5103", "no such coupon", null);
            }
            s.cart.selectedCouponSlaveId = selected;
            return cart(s);
        });
        server.handle("GetShopPayShippingTypeDisplaySettingList", p -> shopId(p) == s.shopId
                ? ShopApi.envelope(ShopApi.OK, "", Map.of("ShopPayTypeDisplaySettingDetailList", s.cart.payTypes,
                        "ShopShippingTypeDisplaySettingDetailList", s.cart.shippingTypes))
                : ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId(p), null));
        server.handle("GetPayTypeChannelList", p -> shopId(p) == s.shopId
                ? ShopApi.envelope(ShopApi.OK, "", Map.of("PayTypeChannelList", List.of()))
                : ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId(p), null));
        server.handle("GetIsPhantomMember", p -> ShopApi.envelope(ShopApi.OK, "", s.cart.phantomMember));
        server.handle("GetRegistrationSettingToggle", p -> ShopApi.envelope(ShopApi.OK, "", s.cart.registrationSetting != null));
        server.handle("GetVIPMemberItemForRegistrationSetting", p -> ShopApi.envelope(ShopApi.OK, "",
                s.cart.registrationSetting == null ? null : Map.of("RegistrationSettingMember", s.cart.registrationSetting)));
        server.handle("DeleteShoppingCartItem", p -> {
            if (shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId(p), null);
            boolean removed = s.cart.lines.removeIf(line -> ((Number) line.get("SalePageId")).intValue() == intOf(p, "SalePageId")
                    && ((Number) line.get("SaleProductSKUId")).intValue() == intOf(p, "SaleProductSKUId"));
            return removed ? ShopApi.envelope(ShopApi.OK, "", null) : ShopApi.envelope("API5104", "not in the cart", null);
        });
    }
}
