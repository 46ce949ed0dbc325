/*
 * Part of the stand-in shop API server (see ShopServer): the LINE binding's calls. The privacy
 * policy that a member agrees to before binding a LINE account is answered for the apps that the
 * state holds a policy for, and refused for any other app.
 */
package shopserver;

import static shopserver.ShopApi.OK;
import static shopserver.ShopApi.envelope;

import java.util.HashMap;
import java.util.Map;

public final class LineBindingApi {
    static final String UNKNOWN_APP = "API0002";

    private LineBindingApi() {}

    public static final class State {
        /** The LINE binding privacy policy (HTML) of each app, by app id. */
        public final Map<Integer, String> privacyPolicies = new HashMap<>();
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetLineBindingPrivacyPolicy", p -> {
            int appId = p.has("appId") ? p.get("appId").getAsInt() : -1;
            String html = s.lineBinding.privacyPolicies.get(appId);
            return html == null ? envelope(UNKNOWN_APP, "unknown app " + appId, null) : envelope(OK, "", html);
        });
    }
}
