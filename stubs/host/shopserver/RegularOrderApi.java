/*
 * Part of the stand-in shop API server (see ShopServer): the regular (subscription) order's delivery
 * plan in the cart, added to the cart CartApi answers and taken from the carts the app calculates.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RegularOrderApi {
    private RegularOrderApi() {}

    /** The shop's delivery periods (Id, Name), the most deliveries a plan may have, and the member's choices (null for none). */
    public static final class State {
        public final List<Map<String, Object>> periods = new ArrayList<>();
        public int deliveryCount = 0;
        public Map<String, Object> selectedPeriod = null;
        public Integer selectedCount = null;
    }

    /** A cart with a regular-order line is a regular order: it gets the plan's options and choices. */
    static void decorate(ShopServer server, Map<String, Object> data, List<Map<String, Object>> lines) {
        if (lines.stream().noneMatch(line -> "RegularOrder".equals(line.get("SaleProductShippingTypeDef")))) return;
        State s = server.state.regularOrder;
        data.put("BuyTypeOption", "Regular");
        data.put("DeliveryPeriodList", s.periods);
        data.put("DeliveryCount", s.deliveryCount);
        data.put("SelectedDeliveryPeriod", s.selectedPeriod);
        if (s.selectedCount != null) {
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("MaxDeliverCount", s.selectedCount);
            data.put("SelectedMaxDeliveryCount", count);
        }
    }

    /** Takes the plan the app chose from a cart it calculates; an error envelope for a period or count the shop doesn't offer, else null. */
    static Map<String, Object> take(ShopServer server, JsonObject data) {
        State s = server.state.regularOrder;
        JsonElement period = data.get("SelectedDeliveryPeriod");
        if (period != null && period.isJsonObject()) {
            JsonElement id = period.getAsJsonObject().get("Id");
            Map<String, Object> offered = s.periods.stream()
                    .filter(p -> id != null && !id.isJsonNull() && ((Number) p.get("Id")).intValue() == id.getAsInt()).findFirst().orElse(null);
            if (offered == null) return ShopApi.envelope("API5201", "this delivery period is not offered", null);
            s.selectedPeriod = offered;
        }
        JsonElement count = data.get("SelectedMaxDeliveryCount");
        if (count != null && count.isJsonObject()) {
            int n = count.getAsJsonObject().get("MaxDeliverCount").getAsInt();
            if (n < 1 || n > s.deliveryCount) return ShopApi.envelope("API5202", "at most " + s.deliveryCount + " deliveries", null);
            s.selectedCount = n;
        }
        return null;
    }
}
