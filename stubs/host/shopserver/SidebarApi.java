/*
 * Part of the stand-in shop API server (see ShopServer): the side menu's GraphQL operations (the
 * sidebar's sections, which ShopApi serves through [sidebar], the referee toggle and the brands
 * recommended under a category), answered
 * from SidebarApi.State and the shop's category tree.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SidebarApi {
    private SidebarApi() {}

    /** The side menu's own data. */
    public static final class State {
        /** Whether the shop's side menu shows its categories in two columns (sent with the app profile). */
        public boolean multiLayerCategories = false;
        /** The shop's activities: {activityId, activityName}. */
        public final List<Map<String, Object>> activities = new ArrayList<>();
        /** The CMS sidebar settings as the shop saved them (JSON text), or null when none. */
        public String cmsSidebarAttributes = null;
        /** The reward point activities: {id, title, point}. */
        public final List<Map<String, Object>> rewardPoints = new ArrayList<>();
        /** The remote switch of the referee entry; null leaves it to the app's own setting. */
        public Boolean refereeEnabled = null;
        /** The brands recommended under each category id: {title, picturePath: {fullUrl}, link}. */
        public final Map<String, List<Map<String, Object>>> categoryBrands = new HashMap<>();
    }

    private static void graphql(ShopServer server, String operation, ShopServer.Handler data) {
        server.handle(operation, p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            return vars.has("shopId") && vars.get("shopId").getAsInt() == server.state.shopId
                    ? Map.of("data", data.apply(vars))
                    : Map.of("errors", List.of(Map.of("message", "unknown shop")));
        });
    }

    private static boolean asked(JsonObject vars, String flag) {
        return vars.has(flag) && vars.get(flag).getAsBoolean();
    }

    /** The sections the query asks for; a section not asked for is left out. */
    static Map<String, Object> sidebar(ShopState s, JsonObject vars) {
        Map<String, Object> m = new HashMap<>();
        if (asked(vars, "loadCategoryList")) m.put("shopCategoryListV2", s.categories);
        if (asked(vars, "loadActivityList")) m.put("activityList", s.sidebar.activities);
        if (asked(vars, "loadCmsSidebarInfo")) {
            Map<String, Object> info = new HashMap<>();
            info.put("attributes", s.sidebar.cmsSidebarAttributes);
            info.put("customLinkList", List.of());
            m.put("cmsSidebarInfo", info);
        }
        if (asked(vars, "loadRewardPoingList")) m.put("rewardPointList", s.sidebar.rewardPoints);
        return m;
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("Android_getCategoryRecommendBrand", p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            String categoryId = vars.has("categoryId") ? vars.get("categoryId").getAsString() : "";
            return Map.of("data", Map.of("layoutTemplate", s.sidebar.categoryBrands.getOrDefault(categoryId, List.of())));
        });
        graphql(server, "Android_remoteConfig_getSidebarRefereeToggle", v -> {
            Map<String, Object> config = new HashMap<>();
            config.put("__typename", "AndroidRemoteConfig");
            config.put("isSidebarRefereeEnabled", s.sidebar.refereeEnabled);
            return Map.of("remoteConfig", config);
        });
    }
}
