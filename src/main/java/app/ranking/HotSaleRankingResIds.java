/*
 * Static int resource IDs for the hot-sale ranking container, card, image, texts and background.
 * The fields are not final, so any code can reassign them.
 */
package app.ranking;

public final class HotSaleRankingResIds {
    public static int bg_common_rank = 2131362057;
    public static int hot_sale_item_ranking_text = 2131363054;
    public static int hot_sale_rank_img = 2131363055;
    public static int hot_sale_ranking_container = 2131363056;
    public static int hot_sale_ranking_product_card = 2131363057;
    public static int hot_sale_top_txt = 2131363059;
}
