/*
 * Part of the stand-in shop API server (see ShopServer): the staff board's GraphQL operations
 * (board with its filters, pages of works, one work's detail), answered from StaffBoardApi.State.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StaffBoardApi {
    private StaffBoardApi() {}

    /** The shop's staff board: whether it has one, its filters and its works. */
    public static final class State {
        public boolean hasBoard = true;
        /** The board's three filters by place (sort, content, brand): {key, data: [{value, type, displayValue}]}. */
        public final List<Map<String, Object>> filters = new ArrayList<>(List.of(
                filter("sort"), filter("content"), filter("brand")));

        private static Map<String, Object> filter(String key) {
            return Map.of("key", key, "data", new ArrayList<Map<String, Object>>());
        }
        /**
         * Works in board order: workId, primaryId, primaryTitle, secondaryTitle, information,
         * hasVideoContent, contents [{contentType, resizeImage {s, m, l, origin}, video {url}}],
         * videoContentIndex, products [{info {salePageId, skuId, name, price ...}}]; a work filter
         * {type, values} keeps the works whose field [type] is one of the values.
         */
        public final List<Map<String, Object>> works = new ArrayList<>();
    }

    /** A GraphQL operation: {data: ...} for the state's shop, {errors: [...]} for any other (as ShopApi's). */
    private static void graphql(ShopServer server, String operation, ShopServer.Handler data) {
        server.handle(operation, p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            return vars.has("shopId") && vars.get("shopId").getAsInt() == server.state.shopId
                    ? Map.of("data", data.apply(vars))
                    : Map.of("errors", List.of(Map.of("message", "unknown shop")));
        });
    }

    static void register(ShopServer server) {
        State s = server.state.staffBoard;
        graphql(server, "Android_getIxroRixAndFilter", v ->
                boardModule(s, v.get("workPagingOpts"), v.get("workFilters"), true));
        graphql(server, "Android_getIxroRixList", v ->
                boardModule(s, v.get("paginationInfo"), v.get("filterOptions"), false));
        graphql(server, "Android_getIxroRixDetail", v -> {
            Map<String, Object> data = new HashMap<>();
            String workId = v.get("workId").getAsString();
            data.put("work", s.works.stream().filter(w -> workId.equals(w.get("workId"))).findFirst().orElse(null));
            if (v.get("isLoadBoardModule").getAsBoolean()) {
                data.putAll(boardModule(s, v.get("workPagingOpts"), v.get("workFilters"), false));
            }
            return data;
        });
    }

    /** The board (none when the shop has none) with the page of works that [paging] and [filters] pick. */
    private static Map<String, Object> boardModule(State s, JsonElement paging, JsonElement filters, boolean withFilters) {
        List<Object> boards = new ArrayList<>();
        if (s.hasBoard) {
            List<Map<String, Object>> works = new ArrayList<>();
            for (Map<String, Object> work : s.works) if (matches(work, filters)) works.add(work);
            JsonObject page = paging != null && paging.isJsonObject() ? paging.getAsJsonObject() : new JsonObject();
            int skip = page.has("skip") ? page.get("skip").getAsInt() : 0;
            int size = page.has("cursor") ? page.get("cursor").getAsInt() : works.size();
            int end = Math.min(works.size(), skip + size);
            List<Map<String, Object>> shown = skip < end ? works.subList(skip, end) : List.of();
            Map<String, Object> board = new HashMap<>();
            board.put("id", "1");
            board.put("workContent", Map.of("works", shown,
                    "paging", Map.of("next", end < works.size() ? end : -1, "length", shown.size(), "totalLength", works.size())));
            if (withFilters) board.put("filters", s.filters);
            boards.add(board);
        }
        return Map.of("boardModule", Map.of("boardContent", Map.of("boards", boards)));
    }

    private static boolean matches(Map<String, Object> work, JsonElement filters) {
        if (filters == null || !filters.isJsonArray()) return true;
        for (JsonElement f : filters.getAsJsonArray()) {
            if (!f.isJsonObject()) continue;
            JsonObject filter = f.getAsJsonObject();
            List<String> values = new ArrayList<>();
            filter.getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
            if (!values.contains(String.valueOf(work.get(filter.get("type").getAsString())))) return false;
        }
        return true;
    }
}
