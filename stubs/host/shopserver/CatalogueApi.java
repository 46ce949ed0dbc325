/*
 * Part of the stand-in shop API server (see ShopServer): the catalogue's lists, answered from
 * ShopState: a category's sale pages (its products and its descendants', sale pages naming the
 * category ids in "CategoryIds"), sorted and paged; the hot sale ranking (the sale pages sold,
 * "SoldQty", most first, of a category or, for -1, of the shop).
 */
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both handlers take their values from a variables object and answer {data} or {errors}, not the
 * envelope the other APIs use. path finds a category by walking the childList tree depth first. A
 * category's sale pages are those sharing any id with the category or its descendants, gathered by
 * collectIds. childCategoryList holds the parent's children, so it lists the category's siblings
 * and the category itself, and it is null for a top-level category. When startIndex and maxCount
 * are missing, salePageList is empty.
 */
final class CatalogueApi {
    private CatalogueApi() {}

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("Android_getSalePageCategoryListWithCMS", p -> {
            var vars = p.getAsJsonObject("variables");
            int categoryId = vars.get("categoryId").getAsInt();
            List<Map<String, Object>> path = vars.get("shopId").getAsInt() == s.shopId ? path(s.categories, categoryId) : null;
            if (path == null) return Map.of("errors", List.of(Map.of("message", "no such category " + categoryId)));
            Map<String, Object> category = path.get(path.size() - 1);
            Map<String, Object> parent = path.size() > 1 ? path.get(path.size() - 2) : null;
            List<Integer> ids = new ArrayList<>();
            collectIds(category, ids);
            List<Map<String, Object>> pages = new ArrayList<>();
            s.salePages.values().forEach(page -> {
                if (((List<?>) page.getOrDefault("CategoryIds", List.of())).stream().anyMatch(ids::contains)) pages.add(page);
            });
            sort(pages, vars.has("orderBy") ? vars.get("orderBy").getAsString() : "Default");
            int start = vars.has("startIndex") ? vars.get("startIndex").getAsInt() : 0;
            int count = vars.has("maxCount") ? vars.get("maxCount").getAsInt() : 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> page : pages.subList(Math.min(pages.size(), start), Math.min(pages.size(), start + count)))
                list.add(salePage(page));
            List<Map<String, Object>> children = new ArrayList<>();
            if (parent != null) for (Map<String, Object> c : children(parent)) children.add(Map.of("id", c.get("id"), "name", c.get("name")));
            Map<String, Object> m = new HashMap<>();
            m.put("categoryName", category.get("name"));
            m.put("parentCategoryId", parent == null ? 0 : parent.get("id"));
            m.put("isFilterEnabled", true);
            m.put("totalSize", pages.size());
            m.put("childCategoryList", parent == null ? null : children);
            m.put("salePageList", list);
            return Map.of("data", Map.of("salePageCategoryList", m));
        });
        server.handle("HotSaleRankingList", p -> {
            var vars = p.getAsJsonObject("variables");
            if (vars.get("shopId").getAsInt() != s.shopId)
                return Map.of("errors", List.of(Map.of("message", "unknown shop " + vars.get("shopId").getAsInt())));
            int categoryId = vars.get("categoryId").getAsInt();
            List<Integer> ids = new ArrayList<>();
            List<Map<String, Object>> path = categoryId < 0 ? null : path(s.categories, categoryId);
            if (path != null) collectIds(path.get(path.size() - 1), ids);
            List<Map<String, Object>> pages = new ArrayList<>();
            s.salePages.values().forEach(page -> {
                boolean inCategory = categoryId < 0 || ((List<?>) page.getOrDefault("CategoryIds", List.of())).stream().anyMatch(ids::contains);
                if (inCategory && ((Number) page.getOrDefault("SoldQty", 0)).intValue() > 0) pages.add(page);
            });
            sort(pages, "Sales");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> page : pages) list.add(salePage(page));
            return Map.of("data", Map.of("hotSaleRankingList", list));
        });
    }

    /** The product fields the lists give. */
    static Map<String, Object> salePage(Map<String, Object> page) {
        Map<String, Object> m = new HashMap<>();
        m.put("salePageId", page.get("Id"));
        m.put("title", page.get("Title"));
        m.put("picUrl", page.getOrDefault("PicUrl", ""));
        m.put("price", page.getOrDefault("Price", 0));
        m.put("suggestPrice", page.getOrDefault("SuggestPrice", page.getOrDefault("Price", 0)));
        m.put("isSoldOut", page.getOrDefault("IsSoldOut", false));
        return m;
    }

    /** Sorts sale pages in a list order: Newest (last added first), by price either way, or by sales. */
    static void sort(List<Map<String, Object>> pages, String order) {
        Comparator<Map<String, Object>> price = Comparator.comparingDouble(m -> ((Number) m.getOrDefault("Price", 0)).doubleValue());
        if (order.equals("Newest")) java.util.Collections.reverse(pages);
        if (order.equals("PriceLowToHigh")) pages.sort(price);
        if (order.equals("PriceHighToLow")) pages.sort(price.reversed());
        if (order.equals("Sales")) pages.sort(Comparator.comparingDouble(
                (Map<String, Object> m) -> ((Number) m.getOrDefault("SoldQty", 0)).doubleValue()).reversed());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> category) {
        return (List<Map<String, Object>>) category.getOrDefault("childList", List.of());
    }

    /** The categories from the top down to the one with [id], or null when the tree has none. */
    static List<Map<String, Object>> path(List<Map<String, Object>> categories, int id) {
        for (Map<String, Object> c : categories) {
            if (((Number) c.get("id")).intValue() == id) return new ArrayList<>(List.of(c));
            List<Map<String, Object>> below = path(children(c), id);
            if (below != null) {
                below.add(0, c);
                return below;
            }
        }
        return null;
    }

    static void collectIds(Map<String, Object> category, List<Integer> ids) {
        ids.add(((Number) category.get("id")).intValue());
        children(category).forEach(c -> collectIds(c, ids));
    }
}
