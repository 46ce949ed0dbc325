/*
 * Part of the stand-in shop API server (see ShopServer): the calls of a coupon's own pages: the store
 * chooser (the stores where a coupon can be taken, and taking it at one), transfer to another member by
 * cell phone, the shop's countries for the phone input, and the code a collected coupon shows at the counter
 * (offline use), answered from CouponUseApi.State.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CouponUseApi {
    private CouponUseApi() {}

    /** The coupon pages' own data. */
    public static final class State {
        /** The stores where each coupon can be taken: StoreId, StoreName, Address. */
        public final Map<Long, List<Map<String, Object>>> couponStores = new LinkedHashMap<>();
        /** The store each coupon was taken at. */
        public final Map<Long, Long> takenAtStore = new LinkedHashMap<>();
        /** Coupons the member holds that can be transferred. */
        public final List<Long> transferable = new ArrayList<>();
        /** The cell phone (alias code and number, e.g. "TW 0912345678") each coupon was transferred to. */
        public final Map<Long, String> transferredTo = new LinkedHashMap<>();
        /** The shop's countries: CountryProfileId, AliasCode, CountryCode, DisplayCountryCode, Name, EnglishName. */
        public final List<Map<String, Object>> countries = new ArrayList<>(List.of(Map.of("CountryProfileId", 1, "AliasCode", "TW",
                "CountryCode", "886", "DisplayCountryCode", "+886", "Name", "Taiwan", "EnglishName", "Taiwan")));
        /** The offline-use code of each coupon the member holds: CouponName, DisplayCode, BarCode, BarCodeTypeDef, UseEndDate, and once used UsedDateTime, UsedStoreName. */
        public final Map<Long, Map<String, Object>> offlineCodes = new LinkedHashMap<>();
        /** Coupons past their use date. */
        public final List<Long> pastUseDate = new ArrayList<>();
        /** The products each coupon applies to, in the shop's order: SalePageId, Title, Price. */
        public final Map<Long, List<Map<String, Object>>> couponProducts = new LinkedHashMap<>();
        /** The product categories of each coupon: CategoryId (0: all of them), Name. */
        public final Map<Long, List<Map<String, Object>>> couponCategories = new LinkedHashMap<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        CouponUseApi.State c = s.couponUse;
        server.handle("GetCyteRoProductCategoryList", p -> {
            List<Map<String, Object>> categories = c.couponCategories.get(p.get("cyteRoId").getAsLong());
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean known = ShopApi.shopId(p) == s.shopId && categories != null;
            answer.put("ReturnCode", known ? ShopApi.OK : "API0003");
            answer.put("Message", known ? "" : "This coupon has no product categories.");
            if (known) answer.put("CategoryList", categories);
            return answer;
        });
        server.handle("GetCyteRoProductList", p -> {
            List<Map<String, Object>> products = c.couponProducts.get(p.get("cyteRoId").getAsLong());
            if (ShopApi.shopId(p) != s.shopId || products == null) return ShopApi.envelope("API0003", "This coupon applies to no products.", null);
            int size = p.get("pageSize").getAsInt();
            int from = Math.min(products.size(), Math.max(0, p.get("page").getAsInt() - 1) * size);
            List<Map<String, Object>> page = products.subList(from, Math.min(products.size(), from + size));
            return ShopApi.envelope(ShopApi.OK, "", Map.of("ProductList", page, "TotalCount", products.size()));
        });
        server.handle("GetCouponStoreList", p -> {
            List<Map<String, Object>> stores = c.couponStores.get(p.get("couponId").getAsLong());
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            return stores == null ? ShopApi.envelope("API0003", "No stores take this coupon.", null) : ShopApi.envelope(ShopApi.OK, "", stores);
        });
        server.handle("TakeCouponAtStore", p -> {
            long couponId = p.get("CouponId").getAsLong();
            long storeId = p.get("StoreId").getAsLong();
            Map<String, Object> store = c.couponStores.getOrDefault(couponId, List.of()).stream()
                    .filter(it -> ((Number) it.get("StoreId")).longValue() == storeId).findFirst().orElse(null);
            if (ShopApi.shopId(p) != s.shopId || store == null) return ShopApi.envelope("API0003", "This store does not take the coupon.", null);
            if (c.takenAtStore.containsKey(couponId)) return ShopApi.envelope("API0004", "The coupon has been taken already.", null);
            c.takenAtStore.put(couponId, storeId);
            return ShopApi.envelope(ShopApi.OK, "Coupon taken at " + store.get("StoreName") + ".", null);
        });
        ShopApi.shopCall(server, "GetCountryProfileList", p -> c.countries);
        server.handle("TransferCoupon", p -> {
            long couponId = p.get("CouponId").getAsLong();
            if (ShopApi.shopId(p) != s.shopId || !c.transferable.remove(couponId)) {
                return ShopApi.envelope("API0003", "This coupon can't be transferred.", null);
            }
            c.transferredTo.put(couponId, p.get("CountryAliasCode").getAsString() + " " + p.get("CellPhone").getAsString());
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
        server.handle("GetCouponOfflineUseCode", p -> {
            long couponId = p.get("couponId").getAsLong();
            Map<String, Object> code = c.offlineCodes.get(couponId);
            if (ShopApi.shopId(p) != s.shopId || code == null) return ShopApi.envelope("API0003", "The member holds no such coupon.", null);
            if (c.pastUseDate.contains(couponId)) return ShopApi.envelope("API0005", "The coupon is past its use date.", null);
            return ShopApi.envelope(ShopApi.OK, "", code);
        });
    }
}
