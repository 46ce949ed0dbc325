/*
 * Part of the stand-in shop API server (see ShopServer): the LINE binding's calls. The privacy
 * policy that a member agrees to before binding a LINE account is answered for the apps that the
 * state holds a policy for, and refused for any other app. BindLineMember binds (type 1) the signed-in
 * member's LINE account, or unbinds it (type 2); a bound LINE account then logs its member in
 * (RegisterApi's social members).
 */
package shopserver;

import static shopserver.ShopApi.OK;
import static shopserver.ShopApi.envelope;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public final class LineBindingApi {
    static final String UNKNOWN_APP = "API0002";
    static final String BIND = "1", UNBIND = "2";
    static final String REFUSED = "API0003";

    private LineBindingApi() {}

    public static final class State {
        /** The LINE binding privacy policy (HTML) of each app, by app id. */
        public final Map<Integer, String> privacyPolicies = new HashMap<>();
        /** The LINE account bound to each member, by member id: its LineUid, AccessToken and Email. */
        public final Map<String, Map<String, String>> bindings = new HashMap<>();
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static Map<String, Object> bind(ShopState s, JsonObject p) {
        String memberId = str(p, "memberId"), uid = str(p, "lineUid"), token = str(p, "accessToken");
        if (MemberZoneApi.signedInMember(s) == null || !memberId.equals(s.signedInMemberId))
            return envelope(MemberZoneApi.NOT_SIGNED_IN, "Please log in first.", null);
        Map<String, String> bound = s.lineBinding.bindings.get(memberId);
        if (UNBIND.equals(str(p, "type"))) {
            if (bound == null || !bound.get("LineUid").equals(uid)) return envelope(REFUSED, "This LINE account is not bound to you.", null);
            s.lineBinding.bindings.remove(memberId);
            s.register.socialMembers.remove(bound.get("AccessToken"));
            return envelope(OK, "", null);
        }
        if (!BIND.equals(str(p, "type")) || uid.isEmpty()) return envelope(REFUSED, "Unknown binding request.", null);
        if (bound != null) return envelope(REFUSED, "A LINE account is bound to you already.", null);
        if (s.lineBinding.bindings.values().stream().anyMatch(b -> b.get("LineUid").equals(uid)))
            return envelope(REFUSED, "This LINE account is bound to another member.", null);
        s.lineBinding.bindings.put(memberId, Map.of("LineUid", uid, "AccessToken", token, "Email", str(p, "email")));
        s.register.socialMembers.put(token, memberId);
        return envelope(OK, "", null);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetLineBindingPrivacyPolicy", p -> {
            int appId = p.has("appId") ? p.get("appId").getAsInt() : -1;
            String html = s.lineBinding.privacyPolicies.get(appId);
            return html == null ? envelope(UNKNOWN_APP, "unknown app " + appId, null) : envelope(OK, "", html);
        });
        server.handle("BindLineMember", p -> bind(s, p));
    }
}
