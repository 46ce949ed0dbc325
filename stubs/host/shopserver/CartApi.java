/*
 * Part of the stand-in shop API server (see ShopServer): the native cart's calls. The cart's lines
 * are the ones ProductApi adds to; the member's e-coupons and what checkout offers are kept in
 * CartApi.State. Each answer is the whole cart (ShoppingCartV4) with its totals worked out from the
 * lines, the sale pages in ShopState.salePages and the chosen coupon.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartApi {
    private CartApi() {}

    /** The member's cart and what checkout offers. */
    public static final class State {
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
    }

    /** Puts [qty] of a sale page's SKU in [server]'s cart, as adding it on its product page does. */
    public static void addLine(ShopServer server, int salePageId, int skuId, int qty) {
        ProductApi.cart(server).merge(salePageId + ":" + skuId, qty, Integer::sum);
        server.state.cartItemCount += qty;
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
    static Map<String, Object> cart(ShopServer server) {
        ShopState s = server.state;
        State c = s.cart;
        List<Map<String, Object>> salePages = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (Map.Entry<String, Integer> line : ProductApi.cart(server).entrySet()) {
            String[] key = line.getKey().split(":");
            int id = Integer.parseInt(key[0]), skuId = Integer.parseInt(key[1]), qty = line.getValue();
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
            m.put("SaleProductShippingTypeDef", page.getOrDefault("SaleProductShippingTypeDef", "Normal"));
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
        reachQty(server, data, salePages);
        RegularOrderApi.decorate(server, data, salePages);
        CheckoutApi.decorate(server, data);
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("ReturnCode", ShopApi.OK);
        cart.put("Message", "");
        cart.put("ShopId", s.shopId);
        cart.put("ShoppingCartData", data);
        return cart;
    }

    /**
     * The shop's reach-quantity promotions (PromotionState: PromotionConditionTypeDef "ReachQty",
     * ReachQty items for ReachPrice) over the cart's [lines]: each line covered names the promotion
     * in its PromotionList; the cart lists the promotion (its Description as the condition title) and
     * its state: the quantity reached as many times as it can (a condition with the promotion's id)
     * and the rest at their prices (a condition with id 0).
     */
    private static void reachQty(ShopServer server, Map<String, Object> data, List<Map<String, Object>> lines) {
        List<Map<String, Object>> listed = new ArrayList<>(), states = new ArrayList<>();
        for (Map<String, Object> promotion : server.state.promotion.promotions.values()) {
            List<?> covered = (List<?>) promotion.getOrDefault("SalePageIds", List.of());
            List<Map<String, Object>> in = lines.stream().filter(l -> covered.contains(l.get("SalePageId"))).toList();
            if (!"ReachQty".equals(promotion.get("PromotionConditionTypeDef")) || in.isEmpty()) continue;
            int qty = in.stream().mapToInt(l -> (Integer) l.get("Qty")).sum(), reach = ((Number) promotion.get("ReachQty")).intValue();
            int times = qty / reach, rest = qty % reach;
            BigDecimal reached = decimal(promotion.get("ReachPrice")).multiply(BigDecimal.valueOf(times)), restPayment = BigDecimal.ZERO;
            for (int i = in.size() - 1, left = rest; i >= 0 && left > 0; i--) {
                int taken = Math.min(left, (Integer) in.get(i).get("Qty"));
                restPayment = restPayment.add(decimal(in.get(i).get("Price")).multiply(BigDecimal.valueOf(taken)));
                left -= taken;
            }
            Object id = promotion.get("PromotionId"), title = promotion.get("Title");
            in.forEach(l -> l.put("PromotionList", List.of(Map.of("PromotionId", id, "Title", title,
                    "IsConditionMatched", times > 0, "PromotionConditionTypeDef", "ReachQty"))));
            listed.add(Map.of("PromotionId", id, "Title", title, "PromotionConditionTitle", promotion.getOrDefault("Description", ""),
                    "IsPromotionMatchCondition", times > 0));
            List<Map<String, Object>> conditions = new ArrayList<>();
            if (times > 0) conditions.add(Map.of("Id", id, "IsMatched", true, "SalePageTotalQty", times * reach, "TotalPayment", reached));
            if (rest > 0) conditions.add(Map.of("Id", 0, "IsMatched", false, "SalePageTotalQty", rest, "TotalPayment", restPayment));
            states.add(Map.of("SalePageIdList", in.stream().map(l -> l.get("SalePageId")).toList(), "CalculatedConditions", conditions,
                    "TotalQty", qty, "TotalPayment", reached.add(restPayment)));
        }
        data.put("PromotionList", listed);
        data.put("ReachQtyPromotionList", states);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetShoppingCartV4", p -> shopId(p) == s.shopId ? cart(server)
                : ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId(p), null));
        // The app sends back the cart it holds, with the quantities and the coupon the member chose.
        server.handle("CalculateShoppingCartV4", p -> {
            JsonObject data = p.has("ShoppingCartData") && p.get("ShoppingCartData").isJsonObject() ? p.getAsJsonObject("ShoppingCartData") : null;
            if (data == null || intOf(p, "ShopId") != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "no cart of this shop", null);
            for (JsonElement group : data.has("SalePageGroupList") ? data.getAsJsonArray("SalePageGroupList") : new com.google.gson.JsonArray()) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("SalePageList")) {
                    JsonObject o = item.getAsJsonObject();
                    String line = intOf(o, "SalePageId") + ":" + intOf(o, "SaleProductSKUId");
                    Integer held = ProductApi.cart(server).get(line);
                    if (held == null) continue;
                    int limit = ((Number) sku(s.salePages.getOrDefault(intOf(o, "SalePageId"), Map.of()), intOf(o, "SaleProductSKUId"))
                            .getOrDefault("SellingQty", 99)).intValue();
                    if (intOf(o, "Qty") < 1 || intOf(o, "Qty") > limit) {
                        return ShopApi.envelope(ProductApi.CART_FAILED, "only " + limit + " left", null);
                    }
                    ProductApi.cart(server).put(line, intOf(o, "Qty"));
                    s.cartItemCount += intOf(o, "Qty") - held;
                }
            }
            long selected = data.has("SelectedCyteRoSlaveId") && !data.get("SelectedCyteRoSlaveId").isJsonNull() ? data.get("SelectedCyteRoSlaveId").getAsLong() : 0;
            if (selected != 0 && s.cart.coupons.stream().noneMatch(c -> ((Number) c.get("Id")).longValue() == selected)) {
                return ShopApi.envelope("API5103", "no such coupon", null);
            }
            s.cart.selectedCouponSlaveId = selected;
            Map<String, Object> refused = RegularOrderApi.take(server, data);
            if (refused != null) return refused;
            refused = CheckoutApi.take(server, data);
            if (refused != null) return refused;
            return cart(server);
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
            Integer removed = ProductApi.cart(server).remove(intOf(p, "SalePageId") + ":" + intOf(p, "SaleProductSKUId"));
            if (removed == null) return ShopApi.envelope("API5104", "not in the cart", null);
            s.cartItemCount -= removed;
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
    }
}
