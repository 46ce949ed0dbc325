/*
 * Part of the stand-in shop API server (see ShopServer): the member's orders in progress for the main
 * screen's order status panel, answered from State in the shop API's envelope.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TelriNexApi {
    private TelriNexApi() {}

    /** The member's orders in progress, latest first; the shop's polling setting (seconds, 0 = off). */
    public static final class State {
        public final List<Order> orders = new ArrayList<>();
        public long pollingSeconds = 0;
    }

    /** An order in progress: its group code, status texts, booked period, address, page link and steps. */
    public static final class Order {
        public final String groupCode;
        public String status = "";
        public String message = "";
        public String bookingPeriod = "";
        public String address = "";
        public String link = "";
        public String linkLabel = "";
        /** Each step: mainMessage, subMessage, time (epoch ms or null), status. */
        public final List<Map<String, Object>> steps = new ArrayList<>();
        /** The index in steps of the step the order is at. */
        public int latestStep = 0;

        public Order(String groupCode) {
            this.groupCode = groupCode;
        }
    }

    static void register(ShopServer server) {
        State s = server.state.telriNex;
        ShopApi.shopCall(server, "GetTelriNexStatus", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activeOrdersCount", s.orders.size());
            data.put("pollingInterval", s.pollingSeconds);
            data.put("isPollingEnable", s.pollingSeconds > 0);
            if (s.orders.isEmpty()) return data;
            Order o = s.orders.get(0);
            data.put("tradesOderGroupCode", o.groupCode);
            data.put("status", o.status);
            data.put("message", o.message);
            data.put("bookingPeriod", o.bookingPeriod);
            data.put("address", o.address);
            data.put("progressExternalLink", o.link);
            data.put("progressExternalLinkMessage", o.linkLabel);
            List<Map<String, Object>> progress = new ArrayList<>();
            for (int i = 0; i < o.steps.size(); i++) {
                Map<String, Object> step = new LinkedHashMap<>(o.steps.get(i));
                Object time = step.remove("time");
                step.put("time", time == null ? null : Map.of("TimeLong", time));
                step.put("isLatestStatus", i == o.latestStep);
                progress.add(step);
            }
            data.put("progressList", progress);
            return data;
        });
    }
}
