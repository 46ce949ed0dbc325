/*
 * Part of the stand-in shop API server (see ShopServer): the member zone's calls, answered for the
 * member signed in on the server (ShopState.signedInMemberId) from the shop's members and tiers.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class MemberZoneApi {
    static final String NOT_SIGNED_IN = "API0010";

    private MemberZoneApi() {}

    /** The member signed in, as the shop's members hold them ({MemberId, Password, FullName}), or null. */
    static Map<String, String> signedInMember(ShopState s) {
        return s.members.values().stream().filter(m -> m.get("MemberId").equals(s.signedInMemberId)).findFirst().orElse(null);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetVipInfo", p -> {
            Map<String, String> member = signedInMember(s);
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no member is signed in", null);
            long id = Long.parseLong(member.get("MemberId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("VipMember", Map.of("FullName", member.getOrDefault("FullName", ""), "StatusTypeDef", member.getOrDefault("StatusTypeDef", "Normal")));
            data.put("VipMemberCode", "M" + id);
            data.put("VipMemberInfo", Map.of("CarrierCode", member.getOrDefault("CarrierCode", "")));
            if (s.memberTiers.containsKey(id)) data.put("CrmMemberTier", Map.of("MemberCardLevel", s.memberTiers.get(id)));
            return ShopApi.envelope(ShopApi.OK, "", data);
        });
    }
}
