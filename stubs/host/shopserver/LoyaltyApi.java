/*
 * Part of the stand-in shop API server (see ShopServer): the member's loyalty point balance and
 * transactions, their invite code and its records, their e-invoice carrier code, the shop's referee
 * setting and the store referee an app binds, answered from LoyaltyApi.State, the member's points (ShopState.loyaltyPoints) and the
 * shop's stores (LocationApi).
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoyaltyApi {
    static final String NOT_FOUND = "API0003";
    static final String REFUSED = "API0002";
    static final String ALREADY_BOUND = "API2001";

    private LoyaltyApi() {}

    /** The invite code, referee and carrier data of the shop's members. */
    public static final class State {
        /** Each member's invite campaign by member id: InviteCode, Title, MissionText, Rules, RewardText, Rewards, InviteLink (amounts in texts as {{amount}}). */
        public final Map<Long, Map<String, Object>> inviteCodes = new LinkedHashMap<>();
        /** Each member's invite records by member id: Name, Date, Status (Process, Cancel or Finish). */
        public final Map<Long, List<Map<String, Object>>> inviteRecords = new LinkedHashMap<>();
        /** Each member's e-invoice carrier code by member id. */
        public final Map<Integer, String> carrierCodes = new LinkedHashMap<>();
        /** The carrier codes the tax platform has issued; a member can save only one of these. */
        public final java.util.Set<String> issuedCarriers = new java.util.LinkedHashSet<>();
        /** The store (Id, Name; EmployeeName when the referee is one of its employees) each app (by its GUID) has bound as its referee. */
        public final Map<String, Map<String, Object>> referees = new LinkedHashMap<>();
        /**
         * The member's point transactions, newest first: Code, Date ({TimeLong: epoch ms}), Points, OccurType
         * (Transaction, CustomerService, Promotion, SystemSchedule, CyteRoExchange or another), DisplayForOccurType,
         * DisplayForOrderId, Description.
         */
        public final List<Map<String, Object>> pointTransactions = new ArrayList<>();
        /** When the member's points expire (epoch ms); null when none are due to expire. */
        public Long pointsExpireAt = null;
        /** Whether the shop shows the point record and valid point tabs. */
        public boolean pointHistoryTabs = true;
        /** Whether a transaction in the record links to its order's detail. */
        public boolean transactionLinkEnabled = true;
        /** The shop's referee setting: whether binding a referee needs a logged-in member, and whether employees are offered. */
        public boolean refereeNeedsLogin = true;
        public boolean employeeColumnVisible = false;
        /** The logged-in member's own profile as the shop's employee referee (Name, Code, ScanCodeUrl); empty when they are none. */
        public Map<String, Object> employeeProfile = Map.of();
    }

    /** The member's balance: all their points, the points by expiry date and the earliest to expire. */
    static Map<String, Object> balance(ShopState s) {
        Map<String, Object> lot = new HashMap<>();
        lot.put("BalancePoint", s.loyaltyPoints);
        if (s.loyalty.pointsExpireAt != null) lot.put("ExpireDate", Map.of("TimeLong", s.loyalty.pointsExpireAt));
        Map<String, Object> m = new HashMap<>();
        m.put("TotalBalancePoint", s.loyaltyPoints);
        m.put("LoyaltyPointList", s.loyaltyPoints > 0 ? List.of(lot) : List.of());
        m.put("EarliestExpirationPoint", s.loyaltyPoints > 0 && s.loyalty.pointsExpireAt != null ? lot : null);
        m.put("IsPointHistoryTabBarEnabled", s.loyalty.pointHistoryTabs);
        return m;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        // One page of the member's point transactions, from startIndex, with how many there are in all.
        ShopApi.shopCall(server, "GetTransaction", p -> {
            List<Map<String, Object>> all = s.loyalty.pointTransactions;
            int start = Math.min(all.size(), p.get("startIndex").getAsInt());
            int end = Math.min(all.size(), start + p.get("maxCount").getAsInt());
            return Map.of("TransactionList", new ArrayList<>(all.subList(start, end)), "TotalCount", all.size());
        });
        // The shop's referee setting; the app sends its shop id as memberId.
        server.handle("GetAppRefereeProfile", p -> p.get("memberId").getAsInt() != s.shopId
                ? ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + p.get("memberId").getAsString(), null)
                : ShopApi.envelope(ShopApi.OK, "", Map.of("IsRequireLogin", s.loyalty.refereeNeedsLogin,
                        "IsEmployeeColumnVisible", s.loyalty.employeeColumnVisible, "EmployeeProfile", s.loyalty.employeeProfile)));
        // Whether the app (its GUID, sent as refereeId) has bound a referee, and which store.
        server.handle("GetIsHasReferee", p -> {
            Map<String, Object> bound = s.loyalty.referees.get(p.get("refereeId").getAsString());
            return ShopApi.envelope(ShopApi.OK, "", bound == null ? Map.of("IsHasRefereeMan", false)
                    : Map.of("IsHasRefereeMan", true, "LocationName", bound.get("Name"), "Name", bound.getOrDefault("EmployeeName", ""), "IsRefereeManBindFromGuid", true));
        });
        ShopApi.shopCall(server, "GetIsTransactionLinkEnable", p -> Map.of("EnableLink", s.loyalty.transactionLinkEnabled));
        // Binds a store of the shop as the app's referee, once: an app that has one gets API2001 with it.
        server.handle("InsertAppReferee", p -> {
            Map<String, Object> bound = s.loyalty.referees.get(p.get("guid").getAsString());
            if (bound != null) return ShopApi.envelope(ALREADY_BOUND, "", Map.of("LocationName", bound.get("Name"), "Name", bound.getOrDefault("EmployeeName", "")));
            int id = p.get("refereeId").getAsInt();
            Map<String, Object> store = s.locations.stores.stream().filter(m -> ((Number) m.get("Id")).intValue() == id).findFirst().orElse(null);
            if (ShopApi.shopId(p) != s.shopId || store == null) return ShopApi.envelope(NOT_FOUND, "no such store " + id, null);
            s.loyalty.referees.put(p.get("guid").getAsString(), store);
            return ShopApi.envelope(ShopApi.OK, "", Map.of("RegisterType", "Guid", "LocationName", store.get("Name")));
        });
        server.handle("GetCarrierCode", p -> ShopApi.envelope(ShopApi.OK, "",
                Map.of("CarrierCode", s.loyalty.carrierCodes.getOrDefault(p.get("carrierId").getAsInt(), ""))));
        server.handle("InsertOrUpdateCarrierCode", p -> {
            String code = p.get("carrierCode").getAsString();
            if (!code.isEmpty() && !s.loyalty.issuedCarriers.contains(code))
                return ShopApi.envelope(REFUSED, "The carrier " + code + " was not issued.", null);
            s.loyalty.carrierCodes.put(p.get("brandId").getAsInt(), code);
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
        server.handle("GetInvitePromoCode", p -> {
            Map<String, Object> code = s.loyalty.inviteCodes.get(p.get("refCode").getAsLong());
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            return code == null ? ShopApi.envelope(NOT_FOUND, "no invite code", null) : ShopApi.envelope(ShopApi.OK, "", code);
        });
        // One page of the records still in progress (Processing) or ended (End).
        server.handle("GetInviteHistory", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            boolean processing = p.get("query").getAsString().equals("Processing");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : s.loyalty.inviteRecords.getOrDefault(p.get("refCode").getAsLong(), List.of()))
                if (processing == "Process".equals(r.get("Status"))) found.add(r);
            int page = p.get("pageNumber").getAsInt(), size = p.get("itemPerPage").getAsInt();
            List<Map<String, Object>> list = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
            return ShopApi.envelope(ShopApi.OK, "", Map.of("TotalCount", found.size(), "List", new ArrayList<>(list)));
        });
    }
}
