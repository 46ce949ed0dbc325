/*
 * Stand-in for the shop's API server, which can't be had here. It serves the REST calls
 * (`/webapi/<Name>`) and GraphQL operations that the app makes, from its own state (ShopState),
 * on loopback only. The app is pointed at it through its host settings (AppConfig2 host.* keys).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ShopServer implements AutoCloseable {
    /** One call: its query parameters and JSON body merged into one object. */
    public interface Handler extends Function<JsonObject, Object> {}

    /** A reply sent as it is, not as JSON: its status, content type and body. */
    public record Raw(int status, String contentType, String body) {}

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final ShopState state = new ShopState();

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        ShopApi.register(this);
        StoreStockApi.register(this);
        PromotionApi.register(this);
        DesignCloudApi.register(this);
        ProductApi.register(this);
        CatalogueApi.register(this);
        BrandApi.register(this);
        SearchApi.register(this);
        StaffBoardApi.register(this);
        SidebarApi.register(this);
        CouponUseApi.register(this);
        InfoModuleApi.register(this);
        CartApi.register(this);
        CheckoutApi.register(this);
        RegisterApi.register(this);
        WalletApi.register(this);
        CouponApi.register(this);
        FavoriteApi.register(this);
        BackInStockApi.register(this);
        MemberCardApi.register(this);
        MemberZoneApi.register(this);
        MemberSettingApi.register(this);
        LocationApi.register(this);
        LoyaltyApi.register(this);
        ShopInfoApi.register(this);
        NotifyApi.register(this);
        ScanApi.register(this);
        LineBindingApi.register(this);
        TelriNexApi.register(this);
        RecommendationApi.register(this);
    }

    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer();
        server.http.start();
        return server;
    }

    /** Base URL, e.g. http://127.0.0.1:PORT */
    public String url() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** The names of the calls served so far, in order. */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    void handle(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** Serves every request under [prefix] with [handler] (an API with paths of its own), recording its calls as [name]s. */
    void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, ex -> {
            calls.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(prefix.length()));
            handler.handle(ex);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.isBlank()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if ("graphql".equals(name) && params.has("operationName")) name = params.get("operationName").getAsString();
        calls.add(name);
        Handler handler = handlers.get(name);
        int status = handler == null ? 404 : 200;
        Object result = handler == null ? Map.of("ReturnCode", "API0404", "Message", "no such call: " + path) : handler.apply(params);
        Raw raw = result instanceof Raw r ? r : null;
        if (raw != null) status = raw.status();
        byte[] out = (raw != null ? raw.body() : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
