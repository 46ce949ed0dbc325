/*
 * Part of the stand-in shop API server (see ShopServer): the shop's promotions, which the
 * promotion calls (PromotionApi) read. Tests change it to put the shop in other states.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromotionState {
    /**
     * Promotions by id: PromotionId, Title, Description (its rules), StartDateTime, EndDateTime,
     * IsPromotionEngine, PromotionConditionTypeDef ("ReachQty" for ReachQty items at
     * ReachPrice, which the cart works out: CartApi), DiscountTypeDef ("FreeGift" for a gift promotion), SalePageIds (the
     * products it covers, ids of ShopState.salePages) and GiftList [{SalePageId, Title, PicUrl}].
     */
    public final Map<Integer, Map<String, Object>> promotions = new LinkedHashMap<>();
}
