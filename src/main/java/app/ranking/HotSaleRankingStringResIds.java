/*
 * Static int IDs of the string resources used by the hot-sale ranking and mall home titles.
 */
package app.ranking;

public final class HotSaleRankingStringResIds {
    public static int empty_hot_sale_ranking_title = 2131952474;
    public static int hotsale_top_txt = 2131953274;
    public static int ranking_mall_home_title = 2131954529;
}
