/*
 * Part of the stand-in shop API server (see ShopServer): the shop's stores and their stock, which
 * StoreStockApi answers from. Tests fill it.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreStock {
    /** Cities with stores: CityId, CityName, AreaList [{AreaId, AreaName}]; overseas stores are in city -99. */
    public final List<Map<String, Object>> cities = new ArrayList<>();
    /** Stores: StoreId, StoreName, CityId, AreaId. */
    public final List<Map<String, Object>> stores = new ArrayList<>();
    /** Stock state text of each SKU id in each store id; a SKU not held here is unknown to the shop. */
    public final Map<Long, Map<Integer, String>> stock = new LinkedHashMap<>();
    /** The shop's note shown above the stock list. */
    public String description = "";
}
