/*
 * Exposes layout resource ids from the com.torlanix R class as static int fields. Each field is
 * set from R.layout when this class is first initialized, so code can read a layout id by field
 * name.
 */
package infomoduleres;

/**
 * Layout resource ids of the app package, read by field name.
 */
public final class InfoModuleLayoutRes {
    /**
     * The fields are not final, so a write from anywhere replaces the id that every later reader
     * gets.
     */
    public static int info_basket_layout = com.torlanix.R.layout.info_basket_layout;
    public static int info_basket_list_item = com.torlanix.R.layout.info_basket_list_item;
    public static int infomodule_viewholder_album = com.torlanix.R.layout.infomodule_viewholder_album;
    public static int infomodule_viewholder_article = com.torlanix.R.layout.infomodule_viewholder_article;
    public static int infomodule_viewholder_empty = com.torlanix.R.layout.infomodule_viewholder_empty;
    public static int infomodule_viewholder_section = com.torlanix.R.layout.infomodule_viewholder_section;
    public static int infomodule_viewholder_video = com.torlanix.R.layout.infomodule_viewholder_video;
}
