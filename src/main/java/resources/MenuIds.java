package resources;

/**
 * Menu resource ids of the app package, read by field name.
 */
public final class MenuIds {
    public static int member_card_manager_menu = com.torlanix.R.menu.member_card_manager_menu;
    public static int new_o2o_map_menu = com.torlanix.R.menu.new_o2o_map_menu;
}
