/*
 * Static instance slot plus a mutable list of category nodes, both assigned by callers.
 */
package app.registry;

import java.util.ArrayList;

import sidebaritem.CategoryNode;

public final class ItemCache {
    public ArrayList<CategoryNode> items;
    public static ItemCache instance;
}
