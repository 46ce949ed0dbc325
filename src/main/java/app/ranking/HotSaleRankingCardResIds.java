/*
 * Holds one resource ID, for the ranking product card, as a static int.
 */
package app.ranking;

public final class HotSaleRankingCardResIds {
    public static int hot_sale_ranking_product_card_v2 = 2131559267;
}
