/*
 * Part of the stand-in shop API server (see ShopServer): the product page's calls. The sale page
 * queries (Android_salePage, Android_salePage_extra, Android_salePage_realtime_info) answer from
 * ShopState.salePages: besides Id, Title, Price and StatusDef a page may hold SuggestPrice,
 * SoldOutActionType, ImageList [url], SKUPropertySetList [{SaleProductSKUId, PropertyNameSet,
 * SellingQty}], ShortDescription and SubDescript (<li> lists), Description (HTML),
 * NotKeyProperties [text], PayProfileTypeList [type], Gifts [{SalePageId, Title, PicUrl}],
 * Promotions [{Id, Name, TypeDef, DiscountTypeDef, Label, StartDateTime, EndDateTime}],
 * ECoupons [{Id, Title, Quantity, IsOpen}], Reviews [{UserName, DateTime, StarLevel, SkuName,
 * Content}], CategoryIds (its categories in ShopState.categories), Brands [{TagKey, Name}],
 * AddOns [sale page id], Ads [text], SpecChart {Id, Version, Title, Content}, IsSalePageBundle and
 * BundleBlocks [{SalePageId, Qty}]; a page may also hold SellingStartDateTime and SellingEndDateTime
 * (epoch seconds). The hot list is the shop's best sellers. GetSpecChart answers a page's chart by its
 * id and version; GetSalePageBundleInfo a bundle page's blocks, each with the sale page it takes.
 * Adding a sale page's SKU to the cart checks the page, the SKU and its stock and counts the items
 * into the cart (ShopState.cartItemCount); the cart's lines are kept per server here.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class ProductApi {
    static final String CART_OK = "API5101";
    static final String CART_FAILED = "API5102";

    /** Quantity in the cart of each "salePageId:skuId", per server. */
    private static final Map<ShopServer, Map<String, Integer>> carts = new WeakHashMap<>();

    private ProductApi() {}

    static synchronized Map<String, Integer> cart(ShopServer server) {
        return carts.computeIfAbsent(server, k -> new LinkedHashMap<>());
    }

    private static int intOf(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsInt() : -1;
    }

    /** The stock of [skuId] on [page], or -1 when the page has no such SKU. */
    @SuppressWarnings("unchecked")
    private static int stockOf(Map<String, Object> page, int skuId) {
        Object skus = page.get("SKUPropertySetList");
        if (!(skus instanceof List)) return -1;
        for (Object o : (List<Object>) skus) {
            Map<String, Object> sku = (Map<String, Object>) o;
            if (((Number) sku.get("SaleProductSKUId")).intValue() == skuId) return ((Number) sku.get("SellingQty")).intValue();
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> page, String key) {
        return (List<Object>) page.getOrDefault(key, List.of());
    }

    private static Object num(Map<String, Object> m, String key) {
        return m.getOrDefault(key, 0);
    }

    /** A sale page query: {data} for a page of the state's shop, else {errors} with the BFF's code. */
    private static void salePageQuery(ShopServer server, String operation, String shopKey,
                                      java.util.function.BiFunction<Map<String, Object>, ShopServer, Object> data) {
        server.handle(operation, p -> {
            JsonObject vars = p.has("variables") && p.get("variables").isJsonObject() ? p.getAsJsonObject("variables") : new JsonObject();
            int shopId = vars.has(shopKey) ? vars.get(shopKey).getAsInt() : -1;
            String id = vars.has("salePageId") ? vars.get("salePageId").getAsString() : "";
            Map<String, Object> page = shopId == server.state.shopId && id.matches("\\d+") ? server.state.salePages.get(Integer.parseInt(id)) : null;
            if (page == null) return Map.of("errors", List.of(Map.of("message", "no sale page " + id, "code", "SALEPAGE_MAIN_INFO_ERROR")));
            return Map.of("data", Map.of("salePage", data.apply(page, server)));
        });
    }

    /** A page's stock of each SKU, less what is in the cart already. */
    private static List<Map<String, Object>> stock(ShopServer server, Map<String, Object> page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(page, "SKUPropertySetList")) {
            Map<String, Object> sku = (Map<String, Object>) o;
            int skuId = ((Number) sku.get("SaleProductSKUId")).intValue();
            int left = ((Number) num(sku, "SellingQty")).intValue() - cart(server).getOrDefault(page.get("Id") + ":" + skuId, 0);
            out.add(Map.of("skuId", skuId, "sellingQty", Math.max(left, 0)));
        }
        return out;
    }

    private static Map<String, Object> mainInfo(Map<String, Object> page, ShopServer server) {
        Map<String, Object> m = new HashMap<>();
        m.put("salePageId", page.get("Id"));
        m.put("shopId", server.state.shopId);
        m.put("title", page.get("Title"));
        m.put("price", num(page, "Price"));
        m.put("suggestPrice", page.getOrDefault("SuggestPrice", num(page, "Price")));
        m.put("statusDef", page.getOrDefault("StatusDef", "Normal"));
        m.put("soldOutActionType", page.getOrDefault("SoldOutActionType", "OutOfStock"));
        List<Object> images = new ArrayList<>();
        list(page, "ImageList").forEach(url -> images.add(Map.of("picUrl", url)));
        m.put("imageList", images);
        List<Object> skus = new ArrayList<>(), sets = new ArrayList<>();
        for (Object o : list(page, "SKUPropertySetList")) {
            Map<String, Object> sku = (Map<String, Object>) o;
            skus.add(Map.of("skuId", sku.get("SaleProductSKUId"), "price", sku.getOrDefault("Price", num(page, "Price")), "sellingQty", num(sku, "SellingQty")));
            sets.add(Map.of("skuId", sku.get("SaleProductSKUId"), "propertyNameSet", sku.getOrDefault("PropertyNameSet", "")));
        }
        m.put("majorList", List.of(Map.of("salePageId", page.get("Id"), "title", page.get("Title"), "skuList", skus)));
        m.put("skuPropertySetList", sets);
        m.put("hasSku", list(page, "SKUPropertySetList").stream().anyMatch(o -> !"".equals(((Map<String, Object>) o).getOrDefault("PropertyNameSet", ""))));
        List<Object> pay = new ArrayList<>();
        list(page, "PayProfileTypeList").forEach(type -> pay.add(Map.of("payProfileType", type)));
        m.put("payProfileTypeList", pay);
        List<Object> gifts = new ArrayList<>();
        list(page, "Gifts").forEach(o -> {
            Map<String, Object> g = (Map<String, Object>) o;
            gifts.add(Map.of("giftId", g.get("SalePageId"), "title", g.get("Title"), "picUrl", g.getOrDefault("PicUrl", "")));
        });
        m.put("salePageGiftList", gifts);
        for (String key : new String[]{"ShortDescription", "SubDescript", "ShopCategoryText"})
            m.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), page.getOrDefault(key, ""));
        m.put("shopCategoryId", page.getOrDefault("ShopCategoryId", 0));
        m.put("isSalePageBundle", page.getOrDefault("IsSalePageBundle", false));
        m.put("isShareToBuy", page.getOrDefault("IsShareToBuy", false));
        return Map.of("mainInfo", m);
    }

    private static Map<String, Object> category(ShopServer server, int id) {
        List<Map<String, Object>> path = CatalogueApi.path(server.state.categories, id);
        if (path == null) return null;
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) levels.add(Map.of("id", path.get(i).get("id"), "name", path.get(i).get("name"), "level", i + 1));
        return Map.of("categoryId", id, "categoryName", path.get(path.size() - 1).get("name"), "categoryHierarchy", levels);
    }

    private static Map<String, Object> extraInfo(Map<String, Object> page, ShopServer server) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> promotions = new ArrayList<>(), coupons = new ArrayList<>();
        list(page, "Promotions").forEach(o -> {
            Map<String, Object> pr = (Map<String, Object>) o;
            promotions.add(Map.of("id", pr.get("Id"), "name", pr.get("Name"), "typeDef", pr.getOrDefault("TypeDef", ""),
                    "discountTypeDef", pr.getOrDefault("DiscountTypeDef", ""), "label", pr.getOrDefault("Label", ""),
                    "startDateTime", pr.getOrDefault("StartDateTime", 0), "endDateTime", pr.getOrDefault("EndDateTime", Long.MAX_VALUE / 2)));
        });
        list(page, "ECoupons").forEach(o -> {
            Map<String, Object> c = (Map<String, Object>) o;
            coupons.add(Map.of("id", c.get("Id"), "title", c.get("Title"), "quantity", num(c, "Quantity"), "isOpen", c.getOrDefault("IsOpen", true)));
        });
        m.put("mainInfo", Map.of("promotionList", promotions, "cyteRoList", coupons));
        m.put("subInfo", Map.of("description", page.getOrDefault("Description", ""), "notKeyPropertyList", list(page, "NotKeyProperties")));
        List<Map<String, Object>> best = new ArrayList<>();
        server.state.salePages.values().stream().filter(other -> other != page && ((Number) num(other, "SoldQty")).intValue() > 0).forEach(best::add);
        CatalogueApi.sort(best, "Sales");
        List<Object> hot = new ArrayList<>();
        best.forEach(other -> hot.add(CatalogueApi.salePage(other)));
        m.put("hotList", Map.of("title", "", "data", hot));
        List<Object> ads = new ArrayList<>();
        list(page, "Ads").forEach(ad -> ads.add(Map.of("templateType", "Text", "data", ad)));
        m.put("layoutTemplate", ads);
        List<Object> reviews = new ArrayList<>();
        double stars = 0;
        for (Object o : list(page, "Reviews")) {
            Map<String, Object> r = (Map<String, Object>) o;
            stars += ((Number) num(r, "StarLevel")).doubleValue();
            reviews.add(Map.of("userName", r.getOrDefault("UserName", ""), "dateTime", Map.of("value", num(r, "DateTime")),
                    "starLevel", num(r, "StarLevel"), "skuName", r.getOrDefault("SkuName", ""), "content", r.getOrDefault("Content", "")));
        }
        m.put("salePageReviewPreview", Map.of("isEnable", page.containsKey("Reviews"), "averageStarLevel", reviews.isEmpty() ? 0 : stars / reviews.size(),
                "totalReviewQty", reviews.size(), "reviews", reviews));
        List<Map<String, Object>> categories = new ArrayList<>();
        list(page, "CategoryIds").forEach(id -> {
            Map<String, Object> c = category(server, ((Number) id).intValue());
            if (c != null) categories.add(c);
        });
        Map<String, Object> related = new HashMap<>();
        related.put("salePageId", page.get("Id"));
        related.put("majorShopCategory", categories.isEmpty() ? null : categories.get(0));
        related.put("mirrorShopCategoryList", categories.isEmpty() ? List.of() : categories.subList(1, categories.size()));
        m.put("salePageRelatedCategory", related);
        List<Object> brands = new ArrayList<>();
        list(page, "Brands").forEach(o -> {
            Map<String, Object> b = (Map<String, Object>) o;
            brands.add(Map.of("tagKey", b.get("TagKey"), "name", b.get("Name")));
        });
        m.put("salePageRelatedProductBrand", Map.of("productBrandTags", brands));
        Map<String, Object> listing = new HashMap<>(Map.of("isLoyaltyPointExcluded", false, "promotionInfoList", List.of()));
        Map<String, Object> chart = (Map<String, Object>) page.get("SpecChart");
        if (chart != null) listing.put("specChartData", Map.of("specChartId", chart.get("Id"), "specChartVersion", chart.get("Version"), "title", chart.get("Title")));
        m.put("salePageListingAdditionalInfo", listing);
        List<Object> addOns = new ArrayList<>();
        list(page, "AddOns").forEach(id -> {
            Map<String, Object> other = server.state.salePages.get(((Number) id).intValue());
            if (other != null) addOns.add(Map.of("salePageId", other.get("Id"), "title", other.get("Title"), "picUrl", other.getOrDefault("PicUrl", ""),
                    "isSoldOut", other.getOrDefault("IsSoldOut", false), "soldOutActionType", "", "price", num(other, "Price"),
                    "suggestPrice", other.getOrDefault("SuggestPrice", num(other, "Price")), "minAddOnsPrice", num(other, "Price"), "isShowOriginPrice", false));
        });
        m.put("salePageListingAddOnsInfo", Map.of("totalCount", addOns.size(), "addOnsProducts", addOns));
        return m;
    }

    private static Map<String, Object> realtimeInfo(Map<String, Object> page, ShopServer server) {
        List<Map<String, Object>> stock = stock(server, page);
        boolean soldOut = !stock.isEmpty() && stock.stream().allMatch(sku -> ((Number) sku.get("sellingQty")).intValue() == 0);
        return Map.of("realTimeData", Map.of("isSoldOut", soldOut, "price", num(page, "Price"),
                "suggestPrice", page.getOrDefault("SuggestPrice", num(page, "Price")), "soldOutActionType", page.getOrDefault("SoldOutActionType", "OutOfStock")),
                "sellingQty", stock);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        salePageQuery(server, "Android_salePage", "shopId", ProductApi::mainInfo);
        salePageQuery(server, "Android_salePage_extra", "sellerId", ProductApi::extraInfo);
        salePageQuery(server, "Android_salePage_realtime_info", "shopId", ProductApi::realtimeInfo);
        server.handle("GetSpecChart", p -> {
            for (Map<String, Object> page : s.salePages.values()) {
                Map<String, Object> chart = (Map<String, Object>) page.get("SpecChart");
                if (chart != null && String.valueOf(chart.get("Id")).equals(p.get("specChartId").getAsString())
                        && String.valueOf(chart.get("Version")).equals(p.get("version").getAsString()))
                    return ShopApi.envelope(ShopApi.OK, "", Map.of("Content", chart.get("Content")));
            }
            return ShopApi.envelope("API0003", "no such spec chart", null);
        });
        server.handle("GetSalePageBundleInfo", p -> {
            Map<String, Object> page = p.get("key").getAsString().equals(String.valueOf(s.shopId))
                    ? s.salePages.get(p.get("salePageId").getAsInt()) : null;
            if (page == null || !Boolean.TRUE.equals(page.get("IsSalePageBundle")))
                return Map.of("Code", "Fail", "Message", "no bundle " + p.get("salePageId").getAsString());
            List<Object> blocks = new ArrayList<>();
            for (Object o : list(page, "BundleBlocks")) {
                Map<String, Object> block = (Map<String, Object>) o;
                Map<String, Object> item = s.salePages.get(((Number) block.get("SalePageId")).intValue());
                if (item == null) return Map.of("Code", "Fail", "Message", "no sale page " + block.get("SalePageId"));
                List<Object> skuIds = new ArrayList<>();
                boolean soldOut = true;
                for (Object k : list(item, "SKUPropertySetList")) {
                    skuIds.add(((Map<String, Object>) k).get("SaleProductSKUId"));
                    soldOut &= ((Number) ((Map<String, Object>) k).get("SellingQty")).intValue() == 0;
                }
                Map<String, Object> scope = new HashMap<>(Map.of("SalepageId", item.get("Id"), "Title", item.get("Title"),
                        "PicUrl", item.getOrDefault("PicUrl", ""), "IsClosed", !"Normal".equals(item.get("StatusDef")),
                        "IsSoldout", !skuIds.isEmpty() && soldOut, "HasSku", Boolean.TRUE.equals(item.get("HasSKU")), "SkuInfo", skuIds,
                        "SellingEndDateTime", Map.of("TimeLong", item.getOrDefault("SellingEndDateTime", 253402300799L))));
                if (item.containsKey("SellingStartDateTime")) scope.put("SellingStartDateTime", Map.of("TimeLong", item.get("SellingStartDateTime")));
                blocks.add(Map.of("SalepageScopes", List.of(scope), "BlockQtyMust", block.getOrDefault("Qty", 1)));
            }
            return Map.of("Code", "Success", "Data", Map.of("BundleBlocks", blocks));
        });
        server.handle("AddToShoppingCart", p -> {
            if (intOf(p, "ShopId") != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null);
            Map<String, Object> page = s.salePages.get(intOf(p, "SalePageId"));
            if (page == null) return ShopApi.envelope(CART_FAILED, "no such sale page", null);
            if (!"Normal".equals(page.get("StatusDef"))) return ShopApi.envelope(CART_FAILED, "not on sale", null);
            int skuId = intOf(p, "SaleProductSKUId");
            int qty = Math.max(intOf(p, "Qty"), 1);
            int stock = stockOf(page, skuId);
            if (stock < 0) return ShopApi.envelope(CART_FAILED, "no such SKU", null);
            String line = intOf(p, "SalePageId") + ":" + skuId;
            Map<String, Integer> cart = cart(server);
            synchronized (ProductApi.class) {
                if (cart.getOrDefault(line, 0) + qty > stock) return ShopApi.envelope(CART_FAILED, "only " + stock + " left", null);
                cart.merge(line, qty, Integer::sum);
                s.cartItemCount += qty;
            }
            return ShopApi.envelope(CART_OK, "", null);
        });
    }
}
