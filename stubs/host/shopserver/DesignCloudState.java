/*
 * Part of the stand-in shop API server (see ShopServer): the shop's Design Cloud site, which the
 * FTS host (config and routes) and the static host (scripts) calls of DesignCloudApi answer from.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DesignCloudState {
    /** The site's workspace; null when the shop has no Design Cloud site (its init config answers 404). */
    public String workspaceId = null;
    /** Whether the site is switched on for the app. */
    public boolean available = false;
    public String homePagePath = null;
    /** The view config of each route, by route path (":name" marks a parameter): JSON {page, deps}. */
    public final Map<String, String> routeViews = new LinkedHashMap<>();
}
