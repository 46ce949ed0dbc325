/*
 * Part of the stand-in shop API server (see ShopServer): the member's notification messages, by
 * kind, answered from NotifyApi.State.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NotifyApi {
    private NotifyApi() {}

    /** The messages sent to the shop's members. */
    public static final class State {
        /**
         * The messages of each member id, by kind (a NotifyType name such as NormalMessage), newest first:
         * {Var_Type, Var_Title, Var_Content, Var_DateTime: {TimeLong}, Var_TargetType, Var_CustomField1}.
         */
        public final Map<String, Map<String, List<Map<String, Object>>>> messages = new HashMap<>();

        /** Adds [message] to [memberId]'s messages of [kind], after those already there. */
        public void send(String memberId, String kind, Map<String, Object> message) {
            messages.computeIfAbsent(memberId, m -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>()).add(message);
        }
    }

    static void register(ShopServer server) {
        State s = server.state.notify;
        server.handle("GetNotifyMessageList", p -> {
            String memberId = p.has("memberId") ? p.get("memberId").getAsString() : "";
            if (ShopApi.shopId(p) != server.state.shopId) return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null);
            if (memberId.isEmpty()) return ShopApi.envelope("API0003", "not a member", null);
            return ShopApi.envelope(ShopApi.OK, "", s.messages.getOrDefault(memberId, Map.of()).getOrDefault(p.get("notifyType").getAsString(), List.of()));
        });
    }
}
