/*
 * Part of the stand-in shop API server (see ShopServer): the calls it serves, each answered from
 * ShopState in the shop API's envelope {ReturnCode, Message, Data}.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most calls go through shopCall, which wraps the handler's result in an OK envelope only when the
 * request's ShopId or shopId matches the state's shop. graphql does the same with {data} and
 * {errors}, reading the shop from "variables". Calls registered with handle directly, such as
 * those for sale pages, CMS pages, point coupons, phone checks, login and scans, choose their own
 * return codes. Some calls change ShopState: RegisterPushToken stores tokens, LoginShopMember and
 * Logout set signedInMemberId, and ExchangePointCoupon spends loyaltyPoints and adds to
 * exchangedCoupons, whose size is returned as the new CyteRoSlaveId.
 */
final class ShopApi {
    static final String OK = "API0001";
    static final String UNKNOWN_SHOP = "API0002";

    private ShopApi() {}

    static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("ReturnCode", code);
        m.put("Message", message);
        m.put("Data", data);
        return m;
    }

    static int shopId(JsonObject p) {
        String key = p.has("ShopId") ? "ShopId" : "shopId";
        return p.has(key) ? p.get(key).getAsInt() : -1;
    }

    /** Registers [name] answering with [data] for the state's shop, and an error for any other shop. */
    static void shopCall(ShopServer server, String name, ShopServer.Handler data) {
        server.handle(name, p -> shopId(p) == server.state.shopId
                ? envelope(OK, "", data.apply(p))
                : envelope(UNKNOWN_SHOP, "unknown shop " + shopId(p), null));
    }

    /** A GraphQL operation: {data: ...} for the state's shop, {errors: [...]} for any other. */
    private static void graphql(ShopServer server, String operation, ShopServer.Handler data) {
        server.handle(operation, p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            return shopId(vars) == server.state.shopId
                    ? Map.of("data", data.apply(vars))
                    : Map.of("errors", List.of(Map.of("message", "unknown shop " + shopId(vars))));
        });
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        shopCall(server, "GetAppProfile", p -> Map.of(
                "Locale", s.defaultLanguage, "ThemeValue", s.themeValue, "CustomUiEnabled", s.customUiEnabled,
                "ShopFlag", s.online, "Services", new ArrayList<>(s.features.keySet()),
                "ShoppingCartWebViewEnabled", s.webCart, "CartP1GuestEnabled", s.cartGuestsAllowed,
                "MultiLayerCategoryEnabled", s.sidebar.multiLayerCategories, "PaymentApps", s.paymentApps,
                "ShopFeature", s.shopFeature));
        server.handle("FetchAppNotification", p -> Map.of(
                "Status", s.online && shopId(p) == s.shopId ? "online" : "offline", "OfflineMessage", s.offlineMessage));
        shopCall(server, "FetchAvailableLanguage", p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SalesMarketSettings", Map.of("SalesCurrency", s.salesCurrency, "SalesMarket", s.defaultLanguage));
            m.put("AvailableLanguages", s.languages);
            m.put("DefaultLanguage", s.defaultLanguage);
            m.put("IsEnableLanguage", s.languages.size() > 1);
            m.put("PreferredLanguages", s.languages);
            m.put("IsEnableAutoDetectLanguage", false);
            m.put("IsEnableAutoDetectCurrency", false);
            m.put("AvailableCurrencies", new ArrayList<>(s.rates.keySet()));
            m.put("IsSwitchCurrencyEnable", s.rates.size() > 1);
            return m;
        });
        shopCall(server, "FetchWelcomePageData", p -> Map.of(
                "ShopStaticSetting", Map.of("Enabled", true, "ThirdPartyAuthEnabled", false),
                "CmsSetting", Map.of("Enabled", s.features.getOrDefault("cms", false)),
                "MemberTiers", new java.util.TreeSet<>(s.memberTiers.values()).stream().map(level -> Map.of("Level", level)).toList()));
        shopCall(server, "FetchCrmMemberTier", p -> Map.of("MemberCardLevel",
                s.memberTiers.getOrDefault(p.has("MemberId") ? p.get("MemberId").getAsLong() : -1L, "")));
        shopCall(server, "FetchNonGooglePlay", p -> null);
        shopCall(server, "FetchCensorInfo", p -> Map.of(
                "ExpireTime", s.censorExpireTime, "VersionCode", s.censorVersionCode, "IsCancelable", true));
        shopCall(server, "FetchRemoteConfig", p -> Map.of(
                "EnabledPages", s.enabledPages, "IsCartEnabled", s.enabledPages.contains("cart"),
                "IsSearchEnabled", true, "CacheMinutes", 10, "RetryCount", 1, "TimeoutSeconds", 10,
                "IsLocationEnabled", s.locationEnabled));
        shopCall(server, "GetCmsRecommendationSetting", p -> Map.of("IsActive", s.features.getOrDefault("recommendation", false)));
        shopCall(server, "FetchNewCouponCenterSwitchData", p ->
                p.has("Version") && p.get("Version").getAsInt() >= s.couponCenterVersion);
        shopCall(server, "FetchAwsS3List", p -> {
            List<String> names = new ArrayList<>();
            s.awsS3Configs.forEach(c -> names.add(c.get("Name")));
            return names;
        });
        shopCall(server, "FetchAwsS3Configs", p -> s.awsS3Configs);
        shopCall(server, "RegisterPushToken", p -> s.pushTokens.put(p.get("AppId").getAsString(), p.get("Token").getAsString()));
        shopCall(server, "GetCustomUiConfig", p -> s.customUiEnabled ? s.customUiPages : null);
        shopCall(server, "GetCurrencyRate", p -> Map.of(s.salesCurrency, s.rates));
        shopCall(server, "GetVIPMemberDisplaySettings", p -> {
            Map<String, Object> m = new LinkedHashMap<>(s.vipSettings);
            m.put("WalletSettingData", Map.of("IsEnabled", s.walletEnabled));
            return m;
        });
        server.handle("GetSalePageV2Info", p -> {
            Map<String, Object> page = p.has("salePageId") ? s.salePages.get(p.get("salePageId").getAsInt()) : null;
            if (!p.has("storeId") || p.get("storeId").getAsInt() != s.shopId) return envelope(UNKNOWN_SHOP, "unknown shop", null);
            return page == null ? envelope("API0003", "no such sale page", null) : envelope(OK, "", page);
        });
        server.handle("GetAppInfo", p -> Map.of("AppVersion", s.appVersion, "IsEnablePostNotificationDialogV2", true));
        graphql(server, "AppEnableStatus", p -> Map.of("appState", Map.of("appEnableStatus", Map.of("isEnable", s.online))));
        graphql(server, "AppAnnouncement", p -> Map.of("welcomePage",
                Map.of("appAnnouncementList", Map.of("actions", s.announcements))));
        graphql(server, "AppForcedLogoutVersionList", p -> Map.of("welcomePage",
                Map.of("forcedLogoutVersionList", Map.of("versionList", s.forcedLogoutVersions))));
        graphql(server, "GetCmsHeader", p -> {
            List<Object> data = new ArrayList<>();
            if (!s.popupAds.isEmpty()) {
                String content = new com.google.gson.Gson().toJson(Map.of("pelsaVia", Map.of("materialList", s.popupAds)));
                data.add(Map.of("attributes", Map.of("content", content)));
            }
            return Map.of("cmsTheme", Map.of("imageRoutePath", s.imageRoutePath, "header", Map.of("data", data)));
        });

        server.handle("GetCmsPageData", p -> {
            Map<String, Object> page = s.cmsPages.get(p.has("pageHashCode") ? p.get("pageHashCode").getAsString() : "");
            if (shopId(p) != s.shopId) return envelope(UNKNOWN_SHOP, "unknown shop " + shopId(p), null);
            return page == null ? envelope("API0003", "This page does not exist.", null) : envelope(OK, "", page);
        });
        shopCall(server, "GetShoppingCartItemCount", p -> String.valueOf(s.cartItemCount));
        shopCall(server, "GetCyteRoPointList", p -> s.pointCoupons);
        shopCall(server, "GetLoyaltyPoints", p -> LoyaltyApi.balance(s));
        server.handle("ExchangePointCoupon", p -> {
            long id = p.get("CyteRoId").getAsLong();
            int quantity = p.has("Quantity") && !p.get("Quantity").isJsonNull() ? p.get("Quantity").getAsInt() : 1;
            Map<String, Object> coupon = s.pointCoupons.stream()
                    .filter(c -> ((Number) c.get("Id")).longValue() == id).findFirst().orElse(null);
            if (shopId(p) == s.shopId && coupon == null && s.coupon.coupons.containsKey(id)) return CouponApi.useTaken(s.coupon, id, p);
            if (shopId(p) != s.shopId || coupon == null) return envelope(UNKNOWN_SHOP, "unknown coupon " + id, null);
            double cost = ((Number) coupon.get("ExchangePoint")).doubleValue() * quantity;
            if (cost > s.loyaltyPoints) return envelope("API0005", "not enough points", null);
            s.loyaltyPoints -= cost;
            for (int i = 0; i < quantity; i++) s.exchangedCoupons.add(id);
            Map<String, Object> m = envelope(OK, "", null);
            m.put("CyteRoSlaveId", s.exchangedCoupons.size());
            return m;
        });
        shopCall(server, "FetchSmartTagPage", p -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            s.salePages.forEach((id, page) -> {
                for (var tag : p.getAsJsonArray("TagIds"))
                    if (s.smartTags.getOrDefault(tag.getAsString(), List.of()).contains(id)) { pages.add(page); break; }
            });
            String order = p.get("OrderType").getAsString();
            java.util.function.ToDoubleFunction<Map<String, Object>> price = m -> ((Number) m.getOrDefault("Price", 0)).doubleValue();
            if (order.equals("Newest")) java.util.Collections.reverse(pages);
            if (order.equals("PriceLowToHigh")) pages.sort(java.util.Comparator.comparingDouble(price));
            if (order.equals("PriceHighToLow")) pages.sort(java.util.Comparator.comparingDouble(price).reversed());
            if (order.equals("Sales")) pages.sort(java.util.Comparator.comparingDouble(
                    (Map<String, Object> m) -> ((Number) m.getOrDefault("SoldQty", 0)).doubleValue()).reversed());
            int page = p.get("Page").getAsInt(), size = p.get("PageSize").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : pages.subList(Math.min(pages.size(), (page - 1) * size), Math.min(pages.size(), page * size)))
                list.add(Map.of("SalePageId", m.get("Id"), "Title", m.get("Title")));
            Map<String, Object> paging = new HashMap<>();
            paging.put("Next", page * size < pages.size() ? page + 1 : null);
            return Map.of("SmartTag", Map.of("Page", Map.of("ProductInfo", Map.of("Paging", paging, "SalePageList", list))));
        });
        server.handle("GetMemberRewardPoint", p -> envelope(OK, "", Map.of("MemberRewardPoint",
                s.rewardPoints.getOrDefault(p.get("memberId").getAsInt(), 0))));
        shopCall(server, "GetRewardPointDetail", p -> s.rewardActivities.get(p.get("activityId").getAsInt()));
        shopCall(server, "GetRewardPointList", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            s.rewardActivities.forEach((id, a) -> list.add(Map.of("Id", id, "Name", a.get("Name"))));
            return Map.of("RewardPointList", list);
        });
        graphql(server, "Android_searchSuggestKeywords", p -> {
            String keyword = p.get("keyword").getAsString();
            List<Map<String, String>> terms = new ArrayList<>();
            s.searchTerms.stream().filter(t -> t.contains(keyword)).forEach(t -> terms.add(Map.of("termText", t)));
            return Map.of("search", Map.of("suggestKeyword", Map.of("suggestKeywords", terms)));
        });
        server.handle("CheckPhoneNumber", p -> {
            String phone = p.has("cellPhone") ? p.get("cellPhone").getAsString() : "";
            if (!phone.matches("\\d{8,10}")) return envelope("API3702", "wrong phone number format", null);
            return s.members.containsKey(phone) ? envelope(OK, "This cell phone number is a member already.", null) : envelope("API3701", "This cell phone number is not a member yet. Register with it?", null);
        });
        server.handle("LoginShopMember", p -> {
            Map<String, String> member = s.members.get(p.get("CellPhone").getAsString());
            if (member != null && "true".equals(member.get("ResetPassword")) && member.get("Password").equals(p.get("Password").getAsString()))
                return envelope(RegisterApi.RESET_PASSWORD, "Your password must be changed before you log in.", null);
            boolean ok = member != null && member.get("Password").equals(p.get("Password").getAsString());
            if (ok) s.signedInMemberId = member.get("MemberId");
            return ok ? envelope(OK, "", member.get("MemberId")) : envelope("API3703", "wrong phone number or password", null);
        });
        server.handle("Logout", p -> {
            s.signedInMemberId = "";
            return envelope(OK, "", null);
        });
        server.handle("GetLineOAChannelInfo", p -> envelope(OK, "", Map.of("LoginChannelId", s.lineChannelId)));
        server.handle("GetPoyaScanResult", p -> {
            Map<String, Object> product = s.scanProducts.get(p.get("barcode").getAsString());
            if (shopId(p) != s.shopId) return envelope(UNKNOWN_SHOP, "unknown shop " + shopId(p), null);
            return product == null ? envelope("API0003", "no product has this barcode", null) : envelope(OK, "", product);
        });
        graphql(server, "Android_getSidebar", p -> SidebarApi.sidebar(s, p));
    }
}
