/*
 * Part of the stand-in shop API server (see ShopServer): the Design Cloud calls, answered from
 * DesignCloudState. The FTS host's config calls (/dc/api/v1/config/...: init, route/list,
 * route/view, route/matched-route) and the static host's two scripts (jmespath-app.js, a JMESPath
 * subset: fields, quoted fields, [index], and {key: expression} hashes; route-path-app.js, which
 * matches a path to a route pattern with ":name" parameters).
 */
package shopserver;

import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the Design Cloud handlers on ShopServer, all reading DesignCloudState. "init" answers
 * a raw 404 while workspaceId is null. "list" gives each route with the page id parsed from its
 * view JSON. "view" and "matched-route" use the first route, in routeViews insertion order, that
 * matches the path. A route matches when, after dropping the query, both have as many "/" segments
 * and each literal segment is equal. For example "/shop/:id" against "/shop/42?x=1" gives {id:
 * "42"}. The Java match keeps parameters undecoded, while the served route script applies
 * decodeURIComponent. The two scripts are returned as raw JavaScript text.
 */
final class DesignCloudApi {
    private DesignCloudApi() {}

    /**
     * Unlike JMESPath, which rejects a malformed expression with a syntax error, this parser stops
     * at the first character it does not handle. Pipes, projections, filters and functions are
     * therefore dropped without notice, so "a | b" yields a. A leading {…} hash applied to null
     * gives an object of nulls here, where JMESPath gives null.
     */
    private static final String JMESPATH_SCRIPT = """
            var jmespath = (function () {
              function parse(text) {
                var pos = 0;
                function space() { while (text.charAt(pos) === ' ') pos++; }
                function name() {
                  space();
                  if (text.charAt(pos) === '"') { var end = text.indexOf('"', pos + 1); var quoted = text.substring(pos + 1, end); pos = end + 1; return quoted; }
                  var start = pos;
                  while (pos < text.length && /[A-Za-z0-9_$]/.test(text.charAt(pos))) pos++;
                  if (start === pos) throw new Error('bad expression at ' + pos + ': ' + text);
                  return text.substring(start, pos);
                }
                function expression() {
                  space();
                  var steps = [];
                  if (text.charAt(pos) === '{') {
                    pos++;
                    var fields = [];
                    while (true) {
                      var key = name(); space(); pos++;
                      fields.push([key, expression()]); space();
                      if (text.charAt(pos++) === '}') break;
                    }
                    steps.push(function (data) { var out = {}; fields.forEach(function (f) { out[f[0]] = f[1](data); }); return out; });
                  } else {
                    var first = name();
                    steps.push(function (data) { return data == null ? null : data[first]; });
                  }
                  while (pos < text.length) {
                    space();
                    var c = text.charAt(pos);
                    if (c === '.') { pos++; var field = name(); steps.push(function (data) { return data == null ? null : data[field]; }); }
                    else if (c === '[') { var end = text.indexOf(']', pos); var index = parseInt(text.substring(pos + 1, end), 10); pos = end + 1;
                      steps.push(function (data) { return Array.isArray(data) ? data[index < 0 ? data.length + index : index] : null; }); }
                    else break;
                  }
                  return function (data) { return steps.reduce(function (value, step) { var next = step(value); return next === undefined ? null : next; }, data); };
                }
                return expression();
              }
              return { search: function (data, query) { return parse(query)(data); } };
            })();
            """;

    private static final String ROUTE_PATH_SCRIPT = """
            var routePath = {
              match: function (pattern, path) {
                var want = pattern.split('/'), have = path.split('?')[0].split('/'), params = {};
                if (want.length !== have.length) return null;
                for (var i = 0; i < want.length; i++) {
                  if (want[i].charAt(0) === ':') params[want[i].substring(1)] = decodeURIComponent(have[i]);
                  else if (want[i] !== have[i]) return null;
                }
                return params;
              }
            };
            """;

    /** The parameters of route [pattern] in [path], or null when [path] doesn't match it. */
    static Map<String, String> match(String pattern, String path) {
        String[] want = pattern.split("/", -1), have = path.split("\\?")[0].split("/", -1);
        if (want.length != have.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith(":")) params.put(want[i].substring(1), have[i]);
            else if (!want[i].equals(have[i])) return null;
        }
        return params;
    }

    private static String routeOf(DesignCloudState dc, String path) {
        return dc.routeViews.keySet().stream().filter(route -> match(route, path) != null).findFirst().orElse(null);
    }

    private static String pageIdOf(String view) {
        var page = JsonParser.parseString(view).getAsJsonObject().get("page");
        return page != null && page.isJsonObject() && page.getAsJsonObject().has("id") ? page.getAsJsonObject().get("id").getAsString() : null;
    }

    static void register(ShopServer server) {
        DesignCloudState dc = server.state.designCloud;
        server.handle("init", p -> {
            if (dc.workspaceId == null) return new ShopServer.Raw(404, "application/json", "{\"message\":\"no Design Cloud site\"}");
            Map<String, Object> homePageMeta = new LinkedHashMap<>();
            homePageMeta.put("existHomePage", dc.homePagePath != null);
            homePageMeta.put("homePagePath", dc.homePagePath);
            return Map.of("workspaceId", dc.workspaceId, "isAvailable", dc.available, "homePageMeta", homePageMeta);
        });
        server.handle("list", p -> {
            List<Map<String, Object>> routes = new ArrayList<>();
            dc.routeViews.forEach((path, view) -> {
                Map<String, Object> route = new LinkedHashMap<>();
                route.put("path", path);
                route.put("pageId", pageIdOf(view));
                routes.add(route);
            });
            return Map.of("routes", routes);
        });
        server.handle("view", p -> {
            String route = routeOf(dc, p.has("path") ? p.get("path").getAsString() : "");
            return new ShopServer.Raw(200, "application/json", route == null ? "{\"page\":null}" : dc.routeViews.get(route));
        });
        server.handle("matched-route", p -> {
            String path = p.has("path") ? p.get("path").getAsString() : "";
            String route = routeOf(dc, path);
            if (route == null) return new ShopServer.Raw(404, "application/json", "{\"message\":\"no route matches\"}");
            return Map.of("path", route, "pageId", String.valueOf(pageIdOf(dc.routeViews.get(route))), "params", match(route, path));
        });
        server.handle("jmespath-app.js", p -> new ShopServer.Raw(200, "application/javascript", JMESPATH_SCRIPT));
        server.handle("route-path-app.js", p -> new ShopServer.Raw(200, "application/javascript", ROUTE_PATH_SCRIPT));
    }
}
