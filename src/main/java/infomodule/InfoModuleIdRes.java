/*
 * Mirrors 21 view ids of the app's R class under identical names, so code can reach them through
 * this class. The fields are static but not final: each holds the value copied when the class is
 * initialised and can be reassigned at runtime.
 */
package infomodule;

/**
 * View and menu item resource ids of the app package, read by field name.
 */
public final class InfoModuleIdRes {
    /**
     * Basket ids: the item recycler view, the basket line, and the list item's picture, price,
     * suggested price and text.
     */
    public static int info_basket_item_recycler_view = com.torlanix.R.id.info_basket_item_recycler_view;
    public static int info_basket_line = com.torlanix.R.id.info_basket_line;
    public static int info_basket_list_item_pic = com.torlanix.R.id.info_basket_list_item_pic;
    public static int info_basket_list_item_price = com.torlanix.R.id.info_basket_list_item_price;
    public static int info_basket_list_item_suggest_price = com.torlanix.R.id.info_basket_list_item_suggest_price;
    public static int info_basket_list_item_text = com.torlanix.R.id.info_basket_list_item_text;
    /**
     * Basket layout ids: the recycler view layout, the root layout, and the switch layout with its
     * picture.
     */
    public static int info_basket_recycler_view_layout = com.torlanix.R.id.info_basket_recycler_view_layout;
    public static int info_basket_root_layout = com.torlanix.R.id.info_basket_root_layout;
    public static int info_basket_switch_layout = com.torlanix.R.id.info_basket_switch_layout;
    public static int info_basket_switch_pic = com.torlanix.R.id.info_basket_switch_pic;
    /**
     * Article detail ids: main picture, album pager layout with indicator and view pager, content
     * web view, post date, subtitle and title.
     */
    public static int infomodule_article_detail_main_pic_img = com.torlanix.R.id.infomodule_article_detail_main_pic_img;
    public static int infomodule_detail_album_indicator = com.torlanix.R.id.infomodule_detail_album_indicator;
    public static int infomodule_detail_album_pager_layout = com.torlanix.R.id.infomodule_detail_album_pager_layout;
    public static int infomodule_detail_album_viewpager = com.torlanix.R.id.infomodule_detail_album_viewpager;
    public static int infomodule_detail_content_webview = com.torlanix.R.id.infomodule_detail_content_webview;
    public static int infomodule_detail_post_date_txt = com.torlanix.R.id.infomodule_detail_post_date_txt;
    public static int infomodule_detail_subtitle_txt = com.torlanix.R.id.infomodule_detail_subtitle_txt;
    public static int infomodule_detail_title_txt = com.torlanix.R.id.infomodule_detail_title_txt;
    /**
     * Detail YouTube ids: group, icon and thumbnail.
     */
    public static int infomodule_detail_youtube_group = com.torlanix.R.id.infomodule_detail_youtube_group;
    public static int infomodule_detail_youtube_icon = com.torlanix.R.id.infomodule_detail_youtube_icon;
    public static int infomodule_detail_youtube_thumbnail = com.torlanix.R.id.infomodule_detail_youtube_thumbnail;
}
