/*
 * Part of the stand-in shop API server (see ShopServer): member registration and sign-in with
 * Facebook or LINE (whether a Facebook account is a member, the login buttons the remote config shows), the verification codes it texts to a cell phone (again on request for a password reset), the forced password
 * reset and a forgotten password's check of the member's details, answered from RegisterApi.State and the shop's members (ShopState.members).
 */
package shopserver;

import static shopserver.ShopApi.OK;
import static shopserver.ShopApi.envelope;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RegisterApi {
    /** A Facebook or LINE sign-in whose account no member has. */
    static final String NOT_MEMBER = "API3002";
    /** A member (ShopState.members, ResetPassword "true") who must set a new password to log in. */
    static final String RESET_PASSWORD = "API3045";

    private RegisterApi() {}

    public static final class State {
        /** Facebook and LINE accounts by access token: the member id each is registered with. */
        public final Map<String, String> socialMembers = new LinkedHashMap<>();
        /** The shop's remote config shows the Facebook login button. */
        public boolean facebookLogin;
        /** The last verification code texted to each cell phone. */
        public final Map<String, String> sentCodes = new LinkedHashMap<>();
        /** How many codes one cell phone may be texted. */
        public int codeLimit = 5;
        /** The shop's password rule: its least and most characters. */
        public int passwordMin = 6;
        public int passwordMax = 20;
        /** The fields (Email, IdNumber, Birthday) a member who forgot the password proves themself by, checked against the member's. */
        public final Set<String> resetAuthFields = new LinkedHashSet<>();
        final Map<String, Integer> textsSent = new HashMap<>();
        /** Cell phones whose code was checked, until they register. */
        final Set<String> verifiedPhones = new HashSet<>();
        int nextMemberId = 1001;
    }

    private static final SecureRandom random = new SecureRandom();

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    /** Texts a new code to [phone], unless it had its share: null, or the error to answer. */
    private static Map<String, Object> textCode(State r, String phone) {
        int sent = r.textsSent.getOrDefault(phone, 0);
        if (sent >= r.codeLimit) return envelope("API3312", "Too many codes were texted to this number today.", null);
        r.textsSent.put(phone, sent + 1);
        r.sentCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    private static String addMember(ShopState s, String phone, String password) {
        String id = String.valueOf(s.register.nextMemberId++);
        s.members.put(phone, Map.of("Password", password, "MemberId", id));
        s.register.verifiedPhones.remove(phone);
        return id;
    }

    /** A Facebook or LINE registration request: texts a code first, registers with the code sent back. */
    private static Map<String, Object> socialRegister(ShopState s, JsonObject p) {
        State r = s.register;
        String token = str(p, "accessToken"), phone = str(p, "checkSum"), pin = str(p, "pinCode");
        if (token.isEmpty()) return envelope("API3319", "The sign-in has no account.", null);
        if (r.socialMembers.containsKey(token)) return envelope("API3314", "This account is a member already.", null);
        if (s.members.containsKey(phone)) return envelope("API3001", "This cell phone number is a member already.", null);
        if (pin.isEmpty()) {
            Map<String, Object> error = textCode(r, phone);
            return error != null ? error : envelope("API3311", "", null);
        }
        if (!pin.equals(r.sentCodes.get(phone))) return envelope("API3313", "The verification code is wrong.", null);
        r.sentCodes.remove(phone);
        String id = addMember(s, phone, "");
        r.socialMembers.put(token, id);
        return envelope("API3315", "", id);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        State r = s.register;
        server.handle("LoginLineMember", p -> {
            String id = r.socialMembers.get(str(p, "accessToken"));
            return id != null ? envelope(OK, id, null) : envelope(NOT_MEMBER, "This LINE account is no member yet.", null);
        });
        server.handle("LoginFacebookMember", p -> {
            String id = r.socialMembers.get(str(p, "accessToken"));
            return id != null ? envelope(OK, "", id) : envelope(NOT_MEMBER, "This Facebook account is no member yet.", null);
        });
        server.handle("GetFacebookMemberRegisterStatus", p -> r.socialMembers.containsKey(str(p, "accessToken"))
                ? envelope(OK, "", null) : envelope(NOT_MEMBER, "This Facebook account is no member yet.", null));
        server.handle("Android_remoteConfig_loginButtonVisibility", p -> {
            Map<String, Object> buttons = Map.of("isEnableFaceBookLogin", r.facebookLogin, "isEnableLineLogin", !s.lineChannelId.isEmpty());
            return Map.of("data", Map.of("remoteConfig", Map.of("__typename", "AndroidRemoteConfig", "loginDisplayConfig", buttons)));
        });
        server.handle("CreateLineMemberRegisterRequest", p -> socialRegister(s, p));
        server.handle("CreateFacebookMemberRegisterRequest", p -> socialRegister(s, p));
        server.handle("GetTorlaNixMemberRegisterStatus", p -> {
            String phone = str(p, "mobileNumber");
            if (s.members.containsKey(phone)) return envelope("API3001", "This cell phone number is a member already.", null);
            Map<String, Object> error = textCode(r, phone);
            return error != null ? error : envelope("API3311", "", null);
        });
        server.handle("CheckTorlaNixMemberVerifyCode", p -> {
            String phone = str(p, "mobileNumber");
            if (!str(p, "verifyCode").equals(r.sentCodes.get(phone))) return envelope("API3313", "The verification code is wrong.", null);
            r.sentCodes.remove(phone);
            r.verifiedPhones.add(phone);
            return envelope(OK, "", null);
        });
        server.handle("ResendPhoneDialVerify", p -> {
            String phone = str(p, "cellPhone");
            if (!s.members.containsKey(phone)) return envelope("API3319", "This cell phone number is no member.", null);
            Map<String, Object> error = textCode(r, phone);
            return error != null ? error : envelope(OK, "", null);
        });
        server.handle("GetPasswordRegexSetting", p -> Map.of("MinNumber", r.passwordMin, "MaxNumber", r.passwordMax));
        server.handle("CreateTorlaNixMember", p -> {
            String phone = str(p, "cellPhone"), password = str(p, "password");
            if (!r.verifiedPhones.contains(phone)) return envelope("API3319", "Verify the cell phone number first.", null);
            if (password.length() < r.passwordMin || password.length() > r.passwordMax)
                return envelope("API3162", "The password does not meet the rules.", null);
            return envelope(OK, "", addMember(s, phone, password));
        });
        server.handle("CheckResetPasswordMultiFactorAuth", p -> {
            if (r.resetAuthFields.isEmpty()) return envelope(OK, "", null);
            List<Map<String, Object>> fields = new java.util.ArrayList<>();
            for (String f : List.of("Email", "IdNumber", "Birthday")) fields.add(Map.of("FieldName", f, "IsUsing", r.resetAuthFields.contains(f)));
            return envelope("API3182", "", Map.of("MultiFactorAuthFields", fields));
        });
        server.handle("ResetPasswordMultiFactorAuth", p -> {
            String phone = str(p, "cellPhone");
            Map<String, String> member = s.members.get(phone);
            Map<String, String> given = new HashMap<>();
            if (p.has("MultiFactorAuthFields"))
                p.getAsJsonArray("MultiFactorAuthFields").forEach(e -> given.put(str(e.getAsJsonObject(), "Type"), str(e.getAsJsonObject(), "Var_value")));
            boolean ok = member != null && r.resetAuthFields.stream().allMatch(f -> member.containsKey(f) && member.get(f).equalsIgnoreCase(given.getOrDefault(f, "")));
            if (!ok) return envelope("API3183", "These details are not the member's.", null);
            Map<String, String> updated = new HashMap<>(member);
            updated.put("ResetPassword", "true");
            s.members.put(phone, updated);
            return envelope(OK, "", null);
        });
        server.handle("FinishTorlaNixMemberResetPassword", p -> {
            String phone = str(p, "cellPhone"), password = str(p, "password");
            Map<String, String> member = s.members.get(phone);
            if (member == null || !"true".equals(member.get("ResetPassword")))
                return envelope("API3163", "This cell phone number has no password to reset. Log in again.", null);
            if (password.length() < r.passwordMin || password.length() > r.passwordMax)
                return envelope("API3162", "The password does not meet the rules.", null);
            if (password.equals(member.get("Password"))) return envelope("API3169", "The new password must differ from the old one.", null);
            s.members.put(phone, Map.of("Password", password, "MemberId", member.get("MemberId")));
            return envelope("API3161", "", member.get("MemberId"));
        });
    }
}
