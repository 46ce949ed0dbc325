/*
 * Part of the stand-in shop API server (see ShopServer): the logged-in member's membership cards
 * (bound ones with their points and stored value, and the ones held at the shop's stores that are
 * not bound yet), the shop's card kinds, the card operation settings and privacy policy, and the
 * verify code texted or called to the member to find forgotten cards, point transfers between
 * the member's cards and unbinding (an unbound card goes back to the shop's unbound ones), the
 * member's cards of one kind (the home page's member card module), answered from
 * MemberCardApi.State.
 */
package shopserver;

import static shopserver.ShopApi.OK;
import static shopserver.ShopApi.envelope;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MemberCardApi {
    private MemberCardApi() {}

    /** One card: its code, kind (a key of State.kinds), points and stored value. */
    public static final class Card {
        public final String code;
        public final int kind;
        public BigDecimal point = BigDecimal.ZERO;
        public BigDecimal storedValue = BigDecimal.ZERO;
        public boolean online;

        public Card(String code, int kind) {
            this.code = code;
            this.kind = kind;
        }
    }

    public static final class State {
        /** The card kinds by id: Title, ImageUrl. */
        public final Map<Integer, Map<String, String>> kinds = new LinkedHashMap<>();
        /** The member's bound cards, the default one first. */
        public final List<Card> bound = new ArrayList<>();
        /** Cards of the member's phone that are not bound to the member yet. */
        public final List<Card> unbound = new ArrayList<>();
        /** Operation settings: OperationType, RuleType, RuleTypeValue, OperationHint, EnablePointsTransferPopup. */
        public final List<Map<String, Object>> operations = new ArrayList<>();
        public String privacyPolicy = "";
        public boolean forgottenEnabled = true;
        /** The last verify code sent to the member, and how many more may be sent. */
        public String sentCode;
        public int codesLeft = 5;
    }

    private static final SecureRandom random = new SecureRandom();

    private static Map<String, Object> cardInfo(Card c, boolean isDefault) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MembershipCardCode", c.code);
        m.put("CardMetaId", c.kind);
        m.put("IsDefault", isDefault);
        m.put("IsOnline", c.online);
        return m;
    }

    private static Map<String, Object> detail(Card c) {
        return Map.of("Code", c.code, "Point", c.point, "PointsToDollars", c.point, "WalletAmount", c.storedValue);
    }

    private static Card find(List<Card> cards, String code) {
        return cards.stream().filter(c -> c.code.equals(code)).findFirst().orElse(null);
    }

    private static Map<String, Object> sendCode(State m) {
        if (m.codesLeft <= 0) return envelope("API0002", "No more codes can be sent today.", null);
        m.codesLeft--;
        m.sentCode = String.format("%04d", random.nextInt(10_000));
        return envelope(OK, "", null);
    }

    static void register(ShopServer server) {
        ShopState s = server.state;
        State m = s.memberCards;
        server.handle("GetMemberInfo", p -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (int i = 0; i < m.bound.size(); i++) cards.add(cardInfo(m.bound.get(i), i == 0));
            return envelope(OK, "", Map.of("MembershipCards", cards));
        });
        server.handle("GetCmsMemberCardMemberInfo", p -> {
            int kind = p.get("cardId").getAsInt();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (int i = 0; i < m.bound.size(); i++) if (m.bound.get(i).kind == kind) cards.add(cardInfo(m.bound.get(i), i == 0));
            return envelope(OK, "", Map.of("MembershipCards", cards));
        });
        server.handle("GetMemberCardMeta", p -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            m.kinds.forEach((id, kind) -> kinds.add(Map.of("Id", id, "Title", kind.get("Title"), "ImageUrl", kind.getOrDefault("ImageUrl", ""))));
            return envelope(OK, "", kinds);
        });
        ShopApi.shopCall(server, "GetMemberCardsDetail", p -> {
            List<Map<String, Object>> details = new ArrayList<>();
            for (JsonElement code : p.getAsJsonArray("MembershipCardCodes")) {
                Card c = find(m.bound, code.getAsString());
                if (c != null) details.add(detail(c));
            }
            return details;
        });
        ShopApi.shopCall(server, "GetMembershipCardOperationSettings", p -> m.operations);
        ShopApi.shopCall(server, "GetMemberCardPrivacyPolicy", p -> m.privacyPolicy);
        server.handle("GetIsMemberCardForgottenEnable", p -> m.forgottenEnabled
                ? envelope(OK, "", null) : envelope("API0002", "Finding forgotten cards is not offered.", null));
        server.handle("SendForgottenMembershipCardSMS", p -> sendCode(m));
        server.handle("SendForgottenMembershipCardSMSByVoice", p -> sendCode(m));
        server.handle("GetForgottenMembershipCards", p -> {
            String code = p.has("VerifyCode") ? p.get("VerifyCode").getAsString() : "";
            if (m.sentCode == null || !m.sentCode.equals(code)) return envelope("API0003", "The verify code is wrong.", null);
            return envelope(OK, "", m.unbound.stream().map(MemberCardApi::detail).toList());
        });
        server.handle("SetDefaultMemberCard", p -> {
            String code = p.has("MembershipCardCode") ? p.get("MembershipCardCode").getAsString() : "";
            Card c = find(m.bound, code);
            if (c == null && (c = find(m.unbound, code)) != null) {
                m.unbound.remove(c);
                m.bound.add(c);
                return envelope(OK, "", Map.of("MembershipCardCode", c.code));
            }
            if (c == null) return envelope("API0002", "No such card.", null);
            m.bound.remove(c);
            m.bound.add(0, c);
            return envelope(OK, "", null);
        });
        server.handle("UnbindMemberCard", p -> {
            Card c = find(m.bound, p.has("MembershipCardCode") ? p.get("MembershipCardCode").getAsString() : "");
            if (c == null) return envelope("API0003", "No such card.", null);
            if (m.bound.indexOf(c) == 0) return envelope("API0002", "The default card can't be unbound.", null);
            m.bound.remove(c);
            m.unbound.add(c);
            return envelope(OK, "", null);
        });
        server.handle("TransferPoint", p -> {
            Card from = find(m.bound, p.has("FromMembershipCardCode") ? p.get("FromMembershipCardCode").getAsString() : "");
            Card to = find(m.bound, p.has("ToMembershipCardCode") ? p.get("ToMembershipCardCode").getAsString() : "");
            if (from == null || to == null || from == to) return envelope("API0003", "No such card.", null);
            if (from.point.signum() <= 0) return envelope("API0002", "The card holds no points.", null);
            to.point = to.point.add(from.point);
            from.point = BigDecimal.ZERO;
            return envelope(OK, "", null);
        });
    }
}
