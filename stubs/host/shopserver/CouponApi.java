/*
 * Part of the stand-in shop API server (see ShopServer): the e-coupon calls of the coupon pages: the
 * coupon centre's list of the shop's coupons and of the member's taken ones (by type, channel and order) and
 * the member's coupon history, a coupon's detail and the member's status for it, taking it, using a taken one online
 * or at a store (through ExchangePointCoupon, see useTaken), and giving back the points of a coupon
 * taken by point exchange (the exchange itself is ShopApi's ExchangePointCoupon), answered from
 * CouponApi.State and the point coupons and exchanges that ShopState holds.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class CouponApi {
    private CouponApi() {}

    /** The shop's coupons and what the member did with them. */
    public static final class State {
        /**
         * The shop's coupons by id: CouponName, CouponType (Discount when unset), Title, DiscountTypeDef, IsOnline, Description, Quantity (left to
         * take), IsTransferable, IsAssignLocationDispatched (taken at a store the member picks), StartDateTime and EndDateTime (epoch milliseconds). Point coupons (ShopState's
         * pointCoupons) have a detail too.
         */
        public final Map<Long, Map<String, Object>> coupons = new LinkedHashMap<>();
        /** The coupons the member has taken, in order. */
        public final Set<Long> taken = new LinkedHashSet<>();
        /** The taken coupons the member has used. */
        public final Set<Long> used = new LinkedHashSet<>();
        /** The store (its OuterLocationCode) each coupon used at a store was used at. */
        public final Map<Long, String> usedAt = new LinkedHashMap<>();
        /** The member's uses of taken coupons, oldest first: CouponId, UsedDateTime (epoch milliseconds), StoreName. */
        public final List<Map<String, Object>> history = new ArrayList<>();
        /** Whether points of an exchanged coupon can be given back. */
        public boolean refundEnabled = true;
        /** Point exchanges (their CyteRoSlaveId) whose points were given back. */
        public final Set<Integer> refunded = new LinkedHashSet<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        State c = s.coupon;
        server.handle("GetCyteRoDetail", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            return ShopApi.envelope(ShopApi.OK, "", detail(s, p.get("cyteRoId").getAsLong()));
        });
        server.handle("GetCouponList", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            List<Map<String, Object>> list = new ArrayList<>();
            c.coupons.forEach((id, coupon) -> {
                if (matches(p, coupon)) list.add(listItem(id, coupon));
            });
            list.sort(order(p, it -> it));
            return ShopApi.envelope(ShopApi.OK, "", page(p, list));
        });
        server.handle("GetMemberCouponList", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (!p.has("memberId") || p.get("memberId").getAsString().isEmpty()) return ShopApi.envelope("API0007", "Please log in.", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : c.taken) {
                if (!c.coupons.containsKey(id) || !matches(p, c.coupons.get(id))) continue;
                Map<String, Object> item = listItem(id, c.coupons.get(id));
                Map<String, Object> held = new LinkedHashMap<>();
                held.put("Coupon", item);
                held.put("CouponSeqId", 1);
                held.put("CouponType", item.get("CouponType"));
                held.put("VerificationType", "POSScan");
                held.put("IsUsed", c.used.contains(id));
                list.add(held);
            }
            list.sort(order(p, it -> (Map<String, Object>) it.get("Coupon")));
            return ShopApi.envelope(ShopApi.OK, "", page(p, list));
        });
        server.handle("GetMemberCouponHistoryList", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (!p.has("memberId") || p.get("memberId").getAsString().isEmpty()) return ShopApi.envelope("API0007", "Please log in.", null);
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = c.history.size() - 1; i >= 0; i--) {
                Map<String, Object> use = c.history.get(i);
                Map<String, Object> coupon = c.coupons.getOrDefault(((Number) use.get("CouponId")).longValue(), Map.of());
                Map<String, Object> record = new LinkedHashMap<>(use);
                record.put("HistoryId", i + 1);
                record.put("CouponName", coupon.get("CouponName"));
                record.put("DiscountTypeDef", coupon.get("DiscountTypeDef"));
                record.put("VerificationType", "POSScan");
                records.add(record);
            }
            return ShopApi.envelope(ShopApi.OK, "", records);
        });
        server.handle("GetMemberCyteRoStatusList", p -> {
            boolean member = p.has("MemberId") && p.get("MemberId").getAsLong() != 0;
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (String id : p.get("CyteRoIds").getAsString().split(",")) {
                if (id.isBlank()) continue;
                long couponId = Long.parseLong(id.trim());
                Integer record = member ? exchangeRecord(s, couponId) : null;
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("CyteRoId", couponId);
                status.put("IsTaken", member && (c.taken.contains(couponId) || record != null));
                status.put("IsUsing", false);
                if (record != null) status.put("ExchangeRecordId", record);
                statuses.add(status);
            }
            return ShopApi.envelope(ShopApi.OK, "", statuses);
        });
        server.handle("SetMemberCyteRoByCyteRoId", p -> {
            long id = p.get("CyteRoId").getAsLong();
            Map<String, Object> coupon = c.coupons.get(id);
            if (coupon == null) return ShopApi.envelope("API0003", "This coupon can't be taken.", null);
            if (c.taken.contains(id)) return ShopApi.envelope("API0004", "You have taken this coupon already.", null);
            int left = ((Number) coupon.getOrDefault("Quantity", 0)).intValue();
            if (left <= 0) return ShopApi.envelope("API0005", "All of this coupon have been taken.", null);
            coupon.put("Quantity", left - 1);
            c.taken.add(id);
            return ShopApi.envelope(ShopApi.OK, coupon.get("CouponName") + " is yours.", null);
        });
        ShopApi.shopCall(server, "GetRefundCyteRoExchangePointEnabled", p -> Map.of("Enable", c.refundEnabled));
        server.handle("RefundCyteRoExchangePoint", p -> {
            int record = p.get("ExchangeRecordId").getAsInt();
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (!c.refundEnabled) return ShopApi.envelope("API0006", "Points of exchanged coupons can't be given back.", null);
            if (record < 1 || record > s.exchangedCoupons.size() || c.refunded.contains(record)) {
                return ShopApi.envelope("API0003", "No such exchange to give back.", null);
            }
            Map<String, Object> coupon = pointCoupon(s, s.exchangedCoupons.get(record - 1));
            s.loyaltyPoints += coupon == null ? 0 : ((Number) coupon.get("ExchangePoint")).doubleValue();
            c.refunded.add(record);
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
    }

    /**
     * ExchangePointCoupon for a coupon of the shop's own (not a point coupon): the member's taken coupon [id] is
     * used through ExchangeChannel (Online: in the cart, which only online coupons allow; Offline: at a store),
     * once; the answer's CyteRoSlaveId is the coupon's id.
     */
    static Map<String, Object> useTaken(State c, long id, JsonObject p) {
        Map<String, Object> coupon = c.coupons.get(id);
        if (!c.taken.contains(id)) return ShopApi.envelope("API0003", "You haven't taken this coupon.", null);
        if (c.used.contains(id)) return ShopApi.envelope("API0004", "This coupon has been used.", null);
        boolean online = "Online".equals(p.has("ExchangeChannel") ? p.get("ExchangeChannel").getAsString() : "");
        if (online && !Boolean.TRUE.equals(coupon.get("IsOnline"))) return ShopApi.envelope("API0007", "This coupon can only be used at a store.", null);
        c.used.add(id);
        if (!online && p.has("OuterLocationCode") && !p.get("OuterLocationCode").isJsonNull()) c.usedAt.put(id, p.get("OuterLocationCode").getAsString());
        Map<String, Object> m = ShopApi.envelope(ShopApi.OK, coupon.get("CouponName") + (online ? " is in your cart." : " is used."), null);
        m.put("CyteRoSlaveId", id);
        return m;
    }

    /** Whether [coupon] is of the list call's type ("queryType", any when none) and channel ("queryChannel": All, Online or Offline). */
    /** The part of [list] from the call's "offset" on, "limit" long (all when not given), with the count of all. */
    private static Map<String, Object> page(JsonObject p, List<Map<String, Object>> list) {
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : list.size();
        List<Map<String, Object>> page = list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
        return Map.of("TotalCount", list.size(), "List", new ArrayList<>(page));
    }

    private static boolean matches(JsonObject p, Map<String, Object> coupon) {
        String type = p.has("queryType") ? p.get("queryType").getAsString() : "";
        String channel = p.has("queryChannel") ? p.get("queryChannel").getAsString() : "All";
        boolean online = Boolean.TRUE.equals(coupon.get("IsOnline"));
        if (!type.isEmpty() && !type.equals(coupon.getOrDefault("CouponType", "Discount"))) return false;
        return !(channel.equals("Online") && !online || channel.equals("Offline") && online);
    }

    /** The list call's order ("sort") of items whose coupon [coupon] gives: by the end of its days of use, the farthest first for UsingFarToClose. */
    private static <T> Comparator<T> order(JsonObject p, Function<T, Map<String, Object>> coupon) {
        Comparator<T> byEnd = Comparator.comparingLong(it -> ((Number) coupon.apply(it).getOrDefault("UsingEndDateTime", 0L)).longValue());
        return "UsingFarToClose".equals(p.has("sort") ? p.get("sort").getAsString() : "") ? byEnd.reversed() : byEnd;
    }

    /** Coupon [id] as the coupon lists show it: its name, type, days of use and whether any is left to take. */
    private static Map<String, Object> listItem(long id, Map<String, Object> coupon) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", id);
        item.put("Name", coupon.get("CouponName"));
        item.put("CouponType", coupon.getOrDefault("CouponType", "Discount"));
        item.put("IsAssignLocationDispatched", coupon.getOrDefault("IsAssignLocationDispatched", false));
        item.put("UsingStartDateTime", coupon.get("StartDateTime"));
        item.put("UsingEndDateTime", coupon.get("EndDateTime"));
        item.put("IsAvailable", ((Number) coupon.getOrDefault("Quantity", 0)).intValue() > 0);
        return item;
    }

    /** The detail of coupon [id]: a shop coupon, or a point coupon; null for one the shop doesn't hold. */
    private static Map<String, Object> detail(ShopState s, long id) {
        Map<String, Object> coupon = s.coupon.coupons.get(id);
        Map<String, Object> point = pointCoupon(s, id);
        if (coupon == null && point == null) return null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Id", id);
        if (point != null) {
            d.put("CouponName", point.get("Name"));
            d.put("ExchangePoint", point.get("ExchangePoint"));
        }
        if (coupon != null) {
            coupon.forEach((key, value) -> d.put(key, key.endsWith("DateTime") ? Map.of("TimeLong", value) : value));
        }
        return d;
    }

    private static Map<String, Object> pointCoupon(ShopState s, long id) {
        return s.pointCoupons.stream().filter(it -> ((Number) it.get("Id")).longValue() == id).findFirst().orElse(null);
    }

    /** The member's latest exchange of point coupon [couponId] whose points were not given back, if any. */
    private static Integer exchangeRecord(ShopState s, long couponId) {
        for (int i = s.exchangedCoupons.size(); i >= 1; i--) {
            if (s.exchangedCoupons.get(i - 1) == couponId && !s.coupon.refunded.contains(i)) return i;
        }
        return null;
    }
}
