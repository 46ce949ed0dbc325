/*
 * Part of the stand-in shop API server (see ShopServer): the search's GraphQL operations, answered
 * from ShopState. The hot keywords are the shop's search terms in order; a keyword finds the sale
 * pages whose Title holds it (ignoring case), narrowed by price ("Price"), categories
 * ("CategoryIds", a category standing for its descendants too) and tags ("TagKeys"), sorted by
 * the order type, one page at a time.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.ToDoubleFunction;

/**
 * Each operation is registered through graphql, which reads shopId from the request's "variables"
 * object and calls the handler only when it matches the state's shop. The keyword search and the
 * filters operation both use found. The keyword search then reorders the found pages in place with
 * sort, where "Default" or any unlisted order keeps the state's order. Its paging treats "cursor"
 * as the page size and "skip" as the offset, and "next" is -1 once the slice reaches the last
 * page. The filters operation counts, for each top-level category, the found pages in that
 * category's subtree and leaves out categories with none.
 */
final class SearchApi {
    private SearchApi() {}

    /** A GraphQL operation: {data: ...} for the state's shop, {errors: [...]} for any other. */
    private static void graphql(ShopServer server, String operation, ShopServer.Handler data) {
        server.handle(operation, p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            int shopId = vars.has("shopId") ? vars.get("shopId").getAsInt() : -1;
            return shopId == server.state.shopId
                    ? Map.of("data", data.apply(vars))
                    : Map.of("errors", List.of(Map.of("message", "unknown shop " + shopId)));
        });
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        graphql(server, "Android_searchHotKeywords", p -> {
            int count = p.has("keywordCount") && !p.get("keywordCount").isJsonNull() ? p.get("keywordCount").getAsInt() : s.searchTerms.size();
            List<Map<String, Object>> hot = new ArrayList<>();
            for (String term : s.searchTerms.subList(0, Math.min(count, s.searchTerms.size())))
                hot.add(Map.of("keyword", term, "order", hot.size() + 1));
            return Map.of("search", Map.of("hotKeywords", hot));
        });
        graphql(server, "Android_searchProductByKeyword", p -> {
            JsonObject options = object(p, "options");
            List<Map<String, Object>> pages = found(s, p.get("keyword").getAsString(), options);
            sort(pages, options.has("orderType") && !options.get("orderType").isJsonNull() ? options.get("orderType").getAsString() : "Default");
            JsonObject paging = object(p, "paging");
            int skip = paging.has("skip") ? paging.get("skip").getAsInt() : 0;
            int size = paging.has("cursor") && !paging.get("cursor").isJsonNull() ? paging.get("cursor").getAsInt() : pages.size();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> page : pages.subList(Math.min(pages.size(), skip), Math.min(pages.size(), skip + size)))
                list.add(Map.of("salePageId", page.get("Id"), "title", page.get("Title"), "price", price(page), "picUrl", "//img/" + page.get("Id")));
            Map<String, Object> result = new HashMap<>();
            result.put("telreMex", list);
            result.put("paging", Map.of("length", list.size(), "totalLength", pages.size(), "next", skip + list.size() < pages.size() ? skip + list.size() : -1));
            result.put("priceRange", Map.of("min", pages.stream().mapToDouble(SearchApi::price).min().orElse(0), "max", pages.stream().mapToDouble(SearchApi::price).max().orElse(0)));
            result.put("copyrightNotice", "");
            result.put("tags", Map.of("isGroupShowMore", false, "groups", tagGroups(s, pages)));
            return Map.of("search", Map.of("product", result));
        });
        graphql(server, "Android_searchFilters", p -> {
            List<Map<String, Object>> pages = found(s, p.get("keyword").getAsString(), object(p, "queryOpts"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> category : s.categories) {
                List<Integer> ids = new ArrayList<>();
                collectIds(category, ids);
                long count = pages.stream().filter(page -> categoryIds(page).stream().anyMatch(ids::contains)).count();
                if (count > 0) items.add(Map.of("id", category.get("id"), "name", category.get("name"), "count", count, "items", List.of()));
            }
            return Map.of("searchFilters", Map.of("category", Map.of("items", items)));
        });
    }

    private static JsonObject object(JsonObject p, String name) {
        return p.has(name) && p.get(name).isJsonObject() ? p.getAsJsonObject(name) : new JsonObject();
    }

    private static double price(Map<String, Object> page) {
        return ((Number) page.getOrDefault("Price", 0)).doubleValue();
    }

    private static List<?> categoryIds(Map<String, Object> page) {
        return (List<?>) page.getOrDefault("CategoryIds", List.of());
    }

    private static List<?> tagKeys(Map<String, Object> page) {
        return (List<?>) page.getOrDefault("TagKeys", List.of());
    }

    /** The sale pages the keyword finds that pass the options' price, category and tag filters. */
    private static List<Map<String, Object>> found(ShopState s, String keyword, JsonObject options) {
        Double min = number(options, "minPriceFilter"), max = number(options, "maxPriceFilter");
        List<Integer> categories = new ArrayList<>();
        if (options.has("categoryFilter") && !options.get("categoryFilter").isJsonNull())
            for (String id : options.get("categoryFilter").getAsString().split(","))
                if (!id.isBlank()) collectIds(find(s.categories, Integer.parseInt(id.trim())), categories);
        List<String> tags = new ArrayList<>();
        if (options.has("selectedTagValueIdFilter") && options.get("selectedTagValueIdFilter").isJsonArray())
            for (JsonElement tag : options.getAsJsonArray("selectedTagValueIdFilter"))
                tags.add(tag.getAsJsonObject().get("groupId").getAsString() + ":" + tag.getAsJsonObject().get("keyId").getAsString());
        boolean categoryFiltered = options.has("categoryFilter") && !options.get("categoryFilter").isJsonNull();
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map<String, Object> page : s.salePages.values()) {
            String title = String.valueOf(page.get("Title")).toLowerCase();
            if (!title.contains(keyword.toLowerCase())) continue;
            if (min != null && price(page) < min || max != null && price(page) > max) continue;
            if (categoryFiltered && categoryIds(page).stream().noneMatch(categories::contains)) continue;
            if (!tagKeys(page).containsAll(tags)) continue;
            pages.add(page);
        }
        return pages;
    }

    private static Double number(JsonObject options, String name) {
        return options.has(name) && !options.get(name).isJsonNull() ? options.get(name).getAsDouble() : null;
    }

    private static void sort(List<Map<String, Object>> pages, String order) {
        ToDoubleFunction<Map<String, Object>> price = SearchApi::price;
        if (order.equals("Newest")) Collections.reverse(pages);
        if (order.equals("PriceLowToHigh")) pages.sort(Comparator.comparingDouble(price));
        if (order.equals("PriceHighToLow")) pages.sort(Comparator.comparingDouble(price).reversed());
        if (order.equals("Sales")) pages.sort(Comparator.comparingDouble(
                (Map<String, Object> m) -> ((Number) m.getOrDefault("SoldQty", 0)).doubleValue()).reversed());
    }

    /** The product tag groups with the keys that the found sale pages carry. */
    private static List<Map<String, Object>> tagGroups(ShopState s, List<Map<String, Object>> pages) {
        Set<String> carried = new TreeSet<>();
        pages.forEach(page -> tagKeys(page).forEach(k -> carried.add(String.valueOf(k))));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> group : s.search.productTagGroups) {
            List<Map<String, Object>> keys = new ArrayList<>();
            for (Object key : (List<?>) group.get("keys")) {
                Map<?, ?> k = (Map<?, ?>) key;
                if (carried.contains(group.get("groupId") + ":" + k.get("keyId")))
                    keys.add(Map.of("keyId", k.get("keyId"), "keyDisplayName", k.get("keyDisplayName")));
            }
            if (!keys.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupId", group.get("groupId"));
                m.put("groupDisplayName", group.get("groupDisplayName"));
                m.put("keys", keys);
                m.put("isKeyShowMore", false);
                groups.add(m);
            }
        }
        return groups;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Map<String, Object>> categories, int id) {
        for (Map<String, Object> category : categories) {
            if (((Number) category.get("id")).intValue() == id) return category;
            Map<String, Object> child = find((List<Map<String, Object>>) category.getOrDefault("childList", List.of()), id);
            if (child != null) return child;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void collectIds(Map<String, Object> category, List<Integer> ids) {
        if (category == null) return;
        ids.add(((Number) category.get("id")).intValue());
        for (Map<String, Object> child : (List<Map<String, Object>>) category.getOrDefault("childList", List.of())) collectIds(child, ids);
    }
}
