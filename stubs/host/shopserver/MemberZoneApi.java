/*
 * Part of the stand-in shop API server (see ShopServer): the member zone's calls, answered for the
 * member signed in on the server (ShopState.signedInMemberId) from the shop's members and tiers,
 * the member's photo (the members' AvatarUrl), store credit (StoreCredit) and stamp points (StampPoint),
 * and the location wizard's member info (the member's code and cell phone).
 */
package shopserver;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class MemberZoneApi {
    static final String NOT_SIGNED_IN = "API0010";
    /** The member has no uploaded photo. */
    static final String NO_PHOTO = "API0002";

    private MemberZoneApi() {}

    /** The member signed in, as the shop's members hold them ({MemberId, Password, FullName}), or null. */
    static Map<String, String> signedInMember(ShopState s) {
        return s.members.values().stream().filter(m -> m.get("MemberId").equals(s.signedInMemberId)).findFirst().orElse(null);
    }

    /** Puts [changes] into the signed-in [member]'s values. */
    static void update(ShopState s, Map<String, String> member, Map<String, String> changes) {
        Map<String, String> updated = new LinkedHashMap<>(member);
        updated.putAll(changes);
        s.members.replaceAll((phone, m) -> m == member ? updated : m);
    }

    /** The signed-in member when [memberId] is theirs, else null. */
    private static Map<String, String> signedInMember(ShopState s, JsonObject p, String memberIdKey) {
        Map<String, String> member = signedInMember(s);
        return member != null && p.has(memberIdKey) && member.get("MemberId").equals(p.get(memberIdKey).getAsString()) ? member : null;
    }

    /** The signed-in member's amount [key] at shop [shopId] (0 when they hold none), answered as {[name]: amount}. */
    private static Map<String, Object> memberValue(ShopState s, int shopId, String key, String name) {
        Map<String, String> member = signedInMember(s);
        if (shopId != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + shopId, null);
        if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no member is signed in", null);
        BigDecimal amount = new BigDecimal(member.getOrDefault(key, "0"));
        return ShopApi.envelope(ShopApi.OK, "", Map.of(name, amount));
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        server.handle("GetVipInfo", p -> {
            Map<String, String> member = signedInMember(s);
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no member is signed in", null);
            long id = Long.parseLong(member.get("MemberId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("VipMember", Map.of("FullName", member.getOrDefault("FullName", ""), "StatusTypeDef", member.getOrDefault("StatusTypeDef", "Normal"),
                    "Email", member.getOrDefault("Email", ""), "Birthday", member.getOrDefault("Birthday", "")));
            data.put("VipMemberCode", "M" + id);
            // The member code's barcode: its type (Code128 unless the member's BarCodeTypeDef says QRCode) and source, as the member holds them.
            data.put("VipMemberInfo", Map.of("CarrierCode", member.getOrDefault("CarrierCode", ""),
                    "BarCodeTypeDef", member.getOrDefault("BarCodeTypeDef", "Code128"), "BarCodeSource", member.getOrDefault("BarCodeSource", "")));
            if (s.memberTiers.containsKey(id)) data.put("CrmMemberTier", Map.of("MemberCardLevel", s.memberTiers.get(id)));
            return ShopApi.envelope(ShopApi.OK, "", data);
        });
        // The location wizard's member info: the signed-in member's code (as GetVipInfo gives it) and cell phone, beside the return code.
        server.handle("GetLocationWizardMemberInfo", p -> {
            if (ShopApi.shopId(p) != s.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + ShopApi.shopId(p), null);
            Map.Entry<String, Map<String, String>> member = s.members.entrySet().stream()
                    .filter(e -> e.getValue().get("MemberId").equals(s.signedInMemberId)).findFirst().orElse(null);
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no member is signed in", null);
            Map<String, Object> answer = ShopApi.envelope(ShopApi.OK, "", null);
            answer.put("CrmMemberInfo", Map.of("MemberCode", "M" + member.getValue().get("MemberId"), "MemberCellPhone", member.getKey()));
            return answer;
        });
        server.handle("GetStoreCreditAccount", p -> memberValue(s, ShopApi.shopId(p), "StoreCredit", "Balance"));
        server.handle("GetStampPointInfo", p -> memberValue(s, p.has("mcmsId") ? p.get("mcmsId").getAsInt() : -1, "StampPoint", "Point"));
        // The member's photo: the path of the photo the app uploaded, taken as the member's avatar.
        server.handle("StartUploadMemberPhoto", p -> {
            Map<String, String> member = signedInMember(s, p, "memberId");
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no such member is signed in", null);
            if (!p.has("photoPath") || p.get("photoPath").getAsString().isBlank()) return ShopApi.envelope(NO_PHOTO, "no photo was uploaded", null);
            update(s, member, Map.of("AvatarUrl", p.get("photoPath").getAsString()));
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
        server.handle("CheckMemberPhotoUpload", p -> {
            Map<String, String> member = signedInMember(s, p, "memberId");
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no such member is signed in", null);
            String avatar = member.getOrDefault("AvatarUrl", "");
            return avatar.isEmpty() ? ShopApi.envelope(NO_PHOTO, "no photo was uploaded", null)
                    : ShopApi.envelope(ShopApi.OK, "", Map.of("AvatarUrl", avatar));
        });
        server.handle("RemoveMemberPhoto", p -> {
            Map<String, String> member = signedInMember(s, p, "loginAccountId");
            if (member == null) return ShopApi.envelope(NOT_SIGNED_IN, "no such member is signed in", null);
            update(s, member, Map.of("AvatarUrl", ""));
            return ShopApi.envelope(ShopApi.OK, "", null);
        });
    }
}
