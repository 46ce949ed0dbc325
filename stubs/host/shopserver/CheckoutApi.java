/*
 * Part of the stand-in shop API server (see ShopServer): the native checkout step's calls. The cart
 * CartApi answers carries what checkout offers (the shop's pay types, CartApi.State.payTypes, and
 * its shipping options, State.shippings) and the member's choices; the shipping fee counts in the
 * total; the delivery types the member picks within the chosen shipping are kept. Placing the order (PayProcess) keeps it in State.orders and answers the pay page's url.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckoutApi {
    private CheckoutApi() {}

    /** What checkout offers and what the member chose. */
    public static final class State {
        /** The shop's shipping options: Id, Name, ShippingProfileTypeDef, Fee, TotalFee, DeliveryTypeList. */
        public final List<Map<String, Object>> shippings = new ArrayList<>();
        /** The member's choices: the shipping option's Id and the pay type's PayType, null for none. */
        public Long selectedShippingId = null;
        public String selectedPayType = null;
        /** The delivery types (Id) the member picked within the chosen shipping; empty for those the shop marks IsSelected. */
        public final java.util.Set<String> selectedDeliveryTypeIds = new java.util.HashSet<>();
        /** The orders placed: Code, PayType, ShippingId, TotalPayment, Lines. */
        public final List<Map<String, Object>> orders = new ArrayList<>();
        /** The member's PX Pay is upgraded to PX Pay Plus. */
        public boolean pxPayUpgraded = false;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (String.valueOf(m.get(key)).equals(String.valueOf(value))) return m;
        return null;
    }

    /** Adds what checkout offers, the member's choices and the shipping fee to the cart [data] CartApi answers. */
    static void decorate(ShopServer server, Map<String, Object> data) {
        State s = server.state.checkout;
        Map<String, Object> checkoutType = new LinkedHashMap<>();
        checkoutType.put("DisplayPayTypeList", server.state.cart.payTypes);
        List<Map<String, Object>> shippings = new ArrayList<>();
        for (Map<String, Object> m : s.shippings) shippings.add(picked(s, m));
        checkoutType.put("DisplayShippingTypeList", shippings);
        data.put("CheckoutType", checkoutType);
        Map<String, Object> shipping = find(s.shippings, "Id", s.selectedShippingId);
        Map<String, Object> payType = find(server.state.cart.payTypes, "PayType", s.selectedPayType);
        if (payType != null) data.put("SelectedCheckoutPayTypeGroup", payType);
        BigDecimal fee = BigDecimal.ZERO;
        if (shipping != null) {
            data.put("SelectedCheckoutShippingTypeGroup", picked(s, shipping));
            fee = new BigDecimal(String.valueOf(shipping.getOrDefault("TotalFee", 0)));
        }
        data.put("TotalFee", fee);
        data.put("TotalPayment", ((BigDecimal) data.get("TotalPayment")).add(fee));
    }

    /** [shipping] with its delivery types marked as the member picked them, when it is the chosen one and a pick was made. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> picked(State s, Map<String, Object> shipping) {
        if (s.selectedDeliveryTypeIds.isEmpty() || !String.valueOf(shipping.get("Id")).equals(String.valueOf(s.selectedShippingId))) return shipping;
        Map<String, Object> copy = new LinkedHashMap<>(shipping);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) shipping.getOrDefault("DeliveryTypeList", List.of())) {
            Map<String, Object> type = new LinkedHashMap<>(t);
            type.put("IsSelected", s.selectedDeliveryTypeIds.contains(String.valueOf(t.get("Id"))));
            types.add(type);
        }
        copy.put("DeliveryTypeList", types);
        return copy;
    }

    private static String field(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Takes the member's choices from a cart the app sends; an error answer for a choice the shop does not offer. */
    static Map<String, Object> take(ShopServer server, JsonObject data) {
        State s = server.state.checkout;
        JsonElement shipping = data.get("SelectedCheckoutShippingTypeGroup");
        JsonElement payType = data.get("SelectedCheckoutPayTypeGroup");
        String shippingId = shipping != null && shipping.isJsonObject() ? field(shipping.getAsJsonObject(), "Id") : null;
        String pay = payType != null && payType.isJsonObject() ? field(payType.getAsJsonObject(), "PayType") : null;
        if (shippingId != null && find(s.shippings, "Id", shippingId) == null) return ShopApi.envelope("API5105", "no such shipping", null);
        if (pay != null && find(server.state.cart.payTypes, "PayType", pay) == null) return ShopApi.envelope("API5106", "no such pay type", null);
        java.util.Set<String> types = new java.util.HashSet<>();
        if (shippingId != null && shipping.getAsJsonObject().has("DeliveryTypeList")) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> offered = (List<Map<String, Object>>) find(s.shippings, "Id", shippingId).getOrDefault("DeliveryTypeList", List.of());
            for (JsonElement t : shipping.getAsJsonObject().getAsJsonArray("DeliveryTypeList")) {
                String id = field(t.getAsJsonObject(), "Id");
                if (find(offered, "Id", id) == null) return ShopApi.envelope("API5107", "no such delivery type", null);
                if ("true".equals(field(t.getAsJsonObject(), "IsSelected"))) types.add(id);
            }
        }
        if (shippingId != null) {
            s.selectedShippingId = Long.valueOf(shippingId);
            s.selectedDeliveryTypeIds.clear();
            s.selectedDeliveryTypeIds.addAll(types);
        }
        if (pay != null) s.selectedPayType = pay;
        return null;
    }

    static void register(ShopServer server) {
        ShopState st = server.state;
        // The app sends the cart it holds; the order is placed with the choices the shop took.
        server.handle("PayProcess", p -> {
            State s = st.checkout;
            Map<String, Object> cart = CartApi.cart(server);
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) cart.get("ShoppingCartData");
            if (ProductApi.cart(server).isEmpty()) return ShopApi.envelope("API0002", "the cart is empty", null);
            if (s.selectedShippingId == null) return ShopApi.envelope("API0007", "choose a shipping", null);
            if (s.selectedPayType == null) return ShopApi.envelope("API0007", "choose a pay type", null);
            String code = "TG" + (1000 + s.orders.size() + 1);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("Code", code);
            order.put("PayType", s.selectedPayType);
            order.put("ShippingId", s.selectedShippingId);
            order.put("TotalPayment", data.get("TotalPayment"));
            order.put("Lines", new LinkedHashMap<>(ProductApi.cart(server)));
            s.orders.add(order);
            return ShopApi.envelope("API0006", "", server.url() + "/Pay?k=" + code);
        });
        server.handle("GetPxPayPlusUpgradeStatus", p -> ShopApi.envelope(ShopApi.OK, "", String.valueOf(st.checkout.pxPayUpgraded)));
    }
}
