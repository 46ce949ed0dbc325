/*
 * Part of the stand-in shop API server (see ShopServer): the member settings' calls, answered for
 * the member signed in on the server (ShopState.signedInMemberId): saving the member's data into
 * the shop's members, and whether the member may take the open-card present.
 */
package shopserver;

import static shopserver.ShopApi.OK;
import static shopserver.ShopApi.envelope;

import com.google.gson.JsonObject;
import java.util.Map;

public final class MemberSettingApi {
    private MemberSettingApi() {}

    public static final class State {
        /** Whether the shop hands the open-card present to a member who completes their data. */
        public boolean openCardPresent;
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("UpdateVIPMemberForRegistrationSetting", p -> {
            if (ShopApi.shopId(p) != s.shopId) return envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            Map<String, String> member = MemberZoneApi.signedInMember(s);
            if (member == null) return envelope(MemberZoneApi.NOT_SIGNED_IN, "no member is signed in", null);
            MemberZoneApi.update(s, member, Map.of("FullName", str(p, "FullName"), "Email", str(p, "Email"), "Birthday", str(p, "Birthday")));
            return envelope(OK, "", null);
        });
        server.handle("GetMemberPresentValidation", p -> {
            if (ShopApi.shopId(p) != s.shopId) return envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (MemberZoneApi.signedInMember(s) == null) return envelope(MemberZoneApi.NOT_SIGNED_IN, "no member is signed in", null);
            return envelope(OK, "", Map.of("EnablePresentBtn", s.memberSetting.openCardPresent));
        });
    }
}
