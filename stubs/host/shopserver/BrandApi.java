/*
 * Part of the stand-in shop API server (see ShopServer): the shop's brands, a brand's page and its sale-page list,
 * answered from BrandApi.State and the shop's sale pages (those naming the brand in "BrandId"),
 * in the shop API's envelope {ReturnCode, Message, Data}.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Three handlers are registered. Brand lookups give API0003 when shopId is absent or wrong, or
 * brandId is absent or unknown; only GetBrandList reports a wrong shop as UNKNOWN_SHOP.
 * GetBrandSalePageList narrows the brand's pages by title keyword and category. It gathers the pay
 * and shipping types from those pages before the price and type filters, so the offered choices
 * don't shrink as the member filters. It then sorts with CatalogueApi.sort and cuts one page by
 * startIndex and maxCount.
 */
public final class BrandApi {
    private BrandApi() {}

    /** The shop's brands by id: Name, Introduction, ImageUrl, DefaultOrder, Banners [{Title, PicUrl, Link}]. */
    public static final class State {
        public final Map<Integer, Map<String, Object>> brands = new LinkedHashMap<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetBrandList", p -> {
            if (!p.has("shopId") || p.get("shopId").getAsInt() != s.shopId)
                return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + text(p, "shopId"), null);
            List<Map<String, Object>> list = new ArrayList<>();
            s.brand.brands.forEach((id, brand) -> list.add(Map.of("Id", id, "Name", brand.get("Name"))));
            return ShopApi.envelope(ShopApi.OK, "", list);
        });
        server.handle("GetBrandPage", p -> {
            Map<String, Object> brand = brand(s, p);
            if (brand == null) return noBrand(s, p);
            int id = p.get("brandId").getAsInt();
            Map<String, Object> m = new HashMap<>();
            m.put("BrandName", brand.get("Name"));
            m.put("Introduction", brand.getOrDefault("Introduction", ""));
            m.put("ImageUrl", brand.getOrDefault("ImageUrl", ""));
            m.put("DefaultOrder", brand.getOrDefault("DefaultOrder", "Default"));
            m.put("Banners", brand.getOrDefault("Banners", List.of()));
            m.put("HasSalePage", s.salePages.values().stream().anyMatch(page -> id == brandId(page)));
            return ShopApi.envelope(ShopApi.OK, "", m);
        });
        server.handle("GetBrandSalePageList", p -> {
            if (brand(s, p) == null) return noBrand(s, p);
            int id = p.get("brandId").getAsInt();
            String keyword = text(p, "keyword").toLowerCase();
            int categoryId = p.has("categoryId") ? p.get("categoryId").getAsInt() : 0;
            List<Integer> categoryIds = new ArrayList<>();
            if (categoryId != 0) {
                List<Map<String, Object>> path = CatalogueApi.path(s.categories, categoryId);
                if (path != null) CatalogueApi.collectIds(path.get(path.size() - 1), categoryIds);
            }
            List<Map<String, Object>> inCategory = new ArrayList<>();
            for (Map<String, Object> page : s.salePages.values()) {
                if (brandId(page) != id || !String.valueOf(page.get("Title")).toLowerCase().contains(keyword)) continue;
                if (categoryId != 0 && ((List<?>) page.getOrDefault("CategoryIds", List.of())).stream().noneMatch(categoryIds::contains)) continue;
                inCategory.add(page);
            }
            Set<String> payTypes = new LinkedHashSet<>();
            Set<String> shippingTypes = new LinkedHashSet<>();
            inCategory.forEach(page -> {
                payTypes.addAll(codes(page, "PayTypes"));
                shippingTypes.addAll(codes(page, "ShippingTypes"));
            });
            List<String> pay = split(text(p, "payTypes"));
            List<String> shipping = split(text(p, "shippingTypes"));
            List<Map<String, Object>> pages = new ArrayList<>();
            for (Map<String, Object> page : inCategory) {
                double price = ((Number) page.getOrDefault("Price", 0)).doubleValue();
                if (!text(p, "minPrice").isEmpty() && price < Double.parseDouble(text(p, "minPrice"))) continue;
                if (!text(p, "maxPrice").isEmpty() && price > Double.parseDouble(text(p, "maxPrice"))) continue;
                if (!pay.isEmpty() && codes(page, "PayTypes").stream().noneMatch(pay::contains)) continue;
                if (!shipping.isEmpty() && codes(page, "ShippingTypes").stream().noneMatch(shipping::contains)) continue;
                pages.add(page);
            }
            CatalogueApi.sort(pages, text(p, "orderBy").isEmpty() ? "Default" : text(p, "orderBy"));
            int start = p.get("startIndex").getAsInt();
            int count = p.get("maxCount").getAsInt();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> page : pages.subList(Math.min(pages.size(), start), Math.min(pages.size(), start + count))) {
                Map<String, Object> item = new HashMap<>();
                item.put("SalePageId", page.get("Id"));
                item.put("Title", page.get("Title"));
                item.put("PicUrl", page.getOrDefault("PicUrl", ""));
                item.put("Price", page.getOrDefault("Price", 0));
                item.put("SuggestPrice", page.getOrDefault("SuggestPrice", page.getOrDefault("Price", 0)));
                item.put("IsSoldOut", page.getOrDefault("IsSoldOut", false));
                list.add(item);
            }
            Map<String, Object> m = new HashMap<>();
            m.put("TotalSize", pages.size());
            m.put("SalePageList", list);
            m.put("PayTypes", types(payTypes));
            m.put("ShippingTypes", types(shippingTypes));
            return ShopApi.envelope(ShopApi.OK, "", m);
        });
    }

    private static Map<String, Object> brand(ShopState s, JsonObject p) {
        if (!p.has("shopId") || p.get("shopId").getAsInt() != s.shopId || !p.has("brandId")) return null;
        return s.brand.brands.get(p.get("brandId").getAsInt());
    }

    private static Map<String, Object> noBrand(ShopState s, JsonObject p) {
        return ShopApi.envelope("API0003", "no such brand " + text(p, "brandId"), null);
    }

    private static int brandId(Map<String, Object> page) {
        return ((Number) page.getOrDefault("BrandId", 0)).intValue();
    }

    private static String text(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsString() : "";
    }

    private static List<String> split(String joined) {
        return joined.isEmpty() ? List.of() : Arrays.asList(joined.split(","));
    }

    @SuppressWarnings("unchecked")
    private static List<String> codes(Map<String, Object> page, String key) {
        return (List<String>) page.getOrDefault(key, List.of());
    }

    /** Pay or shipping types as {Code, Name}; a type's name is its code. */
    private static List<Map<String, Object>> types(Set<String> codes) {
        List<Map<String, Object>> out = new ArrayList<>();
        codes.forEach(code -> out.add(Map.of("Code", code, "Name", code)));
        return out;
    }
}
