/*
 * Part of the stand-in shop API server (see ShopServer): the wallet server's REST calls (the
 * app's WalletApi2, under /wallet/, the wallet host the app is pointed at) and the shop call that
 * hands a logged-in member the multipass token the wallet logs in with. Each is answered from
 * State: the wallet users, their passcodes, login intents, grants, payment methods, pending payments
 * and payments, pay codes and what the store took with them, suggested and made deposits. Errors come
 * back as an HTTP error with {error: {code, message}}.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class WalletApi {
    static final String NOT_A_WALLET_USER = "API0004";

    private WalletApi() {}

    /** A wallet user: the shop member it belongs to, its status and what it holds. */
    public static final class User {
        public final String uuid = UUID.randomUUID().toString();
        public String name = "";
        public String cellphone = "";
        /** Active, ActivationRequired, VerificationRequired or Restricted. */
        public String status = "ActivationRequired";
        /** The transaction passcode once set; null before activation. */
        public String passcode;
        String pendingPasscode;
        /** Payment methods: id, payType (CreditCard / StoredValue), isDefault, creditCard {cardBrand, issuer, lastFour, ...}. */
        public final List<Map<String, Object>> paymentMethods = new ArrayList<>();
    }

    public static final class State {
        /** Wallet users by the shop member id they belong to. */
        public final Map<String, User> users = new LinkedHashMap<>();
        /** The verification code last sent to each user (by uuid), as the text message carried it. */
        public final Map<String, String> sentCodes = new LinkedHashMap<>();
        /** How long a sent verification code stays valid. */
        public long verificationSeconds = 60;
        public String title = "Wallet";
        public String primary = "#1565C0";
        public String minor = "#FFFFFF";
        public String highlight = "#C62828";
        /** Other ways of adding a card than the card form: {title, provider, payType}. */
        public final List<Map<String, String>> addCardOptions = new ArrayList<>();
        /** The banks the instalment offer lists, and the instalment banks the explanation lists: {bank, terms [months]}. */
        public final List<String> openBanks = new ArrayList<>();
        public final List<Map<String, Object>> instalmentBanks = new ArrayList<>();
        final Map<String, String> multipassTokens = new LinkedHashMap<>();
        final Map<String, String> accessTokens = new LinkedHashMap<>();
        final Map<String, String> loginIntents = new LinkedHashMap<>();
        final Map<String, String> grants = new LinkedHashMap<>();
        final Map<String, String> cardForms = new LinkedHashMap<>();
        /** Payments waiting to be confirmed, by the code their link carries: paymentUrl, amount. */
        public final Map<String, Map<String, String>> pendingPayments = new LinkedHashMap<>();
        /** Payments made: paymentUrl, paymentMethodId. */
        public final List<Map<String, String>> payments = new ArrayList<>();

        /** Makes [memberId] a wallet user. */
        public User addUser(String memberId, String name, String cellphone) {
            User user = new User();
            user.name = name;
            user.cellphone = cellphone;
            users.put(memberId, user);
            return user;
        }

        /** Saves a credit card to [user]'s wallet; the first card saved is the default. */
        public Map<String, Object> addCard(User user, String brand, String issuer, String lastFour) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", "pm-" + UUID.randomUUID());
            card.put("payType", "CreditCard");
            card.put("isDefault", user.paymentMethods.stream().noneMatch(m -> "CreditCard".equals(m.get("payType"))));
            card.put("creditCard", Map.of("cardBrand", brand, "issuer", issuer, "lastFour", lastFour, "firstSix", "",
                    "cardCode", "", "issuerBankCode", "", "provider", "", "canApplyForInstalmentPlan", false));
            user.paymentMethods.add(card);
            return card;
        }

        /** Gives [user] a stored value card with [balance] (whole dollars); the first one is the default. */
        public Map<String, Object> addStoredValue(User user, String cardNumber, int balance) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", "pm-" + UUID.randomUUID());
            card.put("payType", "StoredValue");
            card.put("isDefault", user.paymentMethods.stream().noneMatch(m -> "StoredValue".equals(m.get("payType"))));
            card.put("storedValue", new LinkedHashMap<>(Map.of("cardNumber", cardNumber, "balance", String.valueOf(balance), "imageUrl", "", "code", cardNumber)));
            user.paymentMethods.add(card);
            return card;
        }

        /** The deposit amounts the wallet suggests. */
        public final List<String> depositAmounts = new ArrayList<>(List.of("100", "500", "1000"));
        /** The most one online deposit may be. */
        public int depositLimit = 10000;

        /** How long a pay code stays valid. */
        public long payCodeSeconds = 120;
        /** Pay codes handed out, by code: userUuid, paymentMethodId, expiredAt (epoch millis), and once used status, amount. */
        public final Map<String, Map<String, Object>> payCodes = new LinkedHashMap<>();

        /**
         * The store's register takes [amount] with pay code [code]: the payment is made unless the code
         * is unknown or expired or, for a stored value card, the balance is short; returns its status.
         */
        public String payWithCode(String code, int amount) {
            Map<String, Object> payCode = payCodes.get(code);
            if (payCode == null || payCode.containsKey("status")) return "Fail";
            User u = byUuid((String) payCode.get("userUuid"));
            Map<String, Object> method = u.paymentMethods.stream().filter(m -> m.get("id").equals(payCode.get("paymentMethodId"))).findFirst().orElse(null);
            String status = "Success";
            if (method == null || (long) payCode.get("expiredAt") < System.currentTimeMillis()) status = "Fail";
            else if (method.get("storedValue") instanceof Map<?, ?> sv) {
                @SuppressWarnings("unchecked") Map<String, Object> storedValue = (Map<String, Object>) sv;
                int balance = Integer.parseInt((String) storedValue.get("balance"));
                if (balance < amount) status = "Fail";
                else storedValue.put("balance", String.valueOf(balance - amount));
            }
            payCode.put("status", status);
            payCode.put("amount", String.valueOf(amount));
            payCode.put("payType", method == null ? "" : method.get("payType"));
            payCode.put("transactionDate", java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(java.time.OffsetDateTime.now().withNano(0)));
            return status;
        }

        /** Counter deposit orders, by alias: userUuid, paymentMethodId (the stored value card), and once taken status, amount. */
        public final Map<String, Map<String, Object>> counterDeposits = new LinkedHashMap<>();

        /** The counter takes [amount] for deposit order [alias] onto its stored value card; false for an unknown or taken order. */
        public boolean depositAtCounter(String alias, int amount) {
            Map<String, Object> order = counterDeposits.get(alias);
            if (order == null || order.containsKey("status")) return false;
            @SuppressWarnings("unchecked") Map<String, Object> storedValue = (Map<String, Object>) byUuid((String) order.get("userUuid")).paymentMethods.stream()
                    .filter(m -> m.get("id").equals(order.get("paymentMethodId"))).findFirst().orElseThrow().get("storedValue");
            storedValue.put("balance", String.valueOf(Integer.parseInt((String) storedValue.get("balance")) + amount));
            order.put("status", "Success");
            order.put("amount", String.valueOf(amount));
            order.put("payType", "StoredValue");
            order.put("transactionDate", java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(java.time.OffsetDateTime.now().withNano(0)));
            return true;
        }

        User byUuid(String uuid) {
            return users.values().stream().filter(u -> u.uuid.equals(uuid)).findFirst().orElse(null);
        }
    }

    private record Error(int status, String code) {}

    static void register(ShopServer server) {
        State state = server.state.wallet;
        server.handle("GetWalletMultipassToken", p -> {
            String memberId = p.has("memberId") ? p.get("memberId").getAsString() : "";
            if (!p.has("shopId") || p.get("shopId").getAsInt() != server.state.shopId)
                return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop", null);
            if (!state.users.containsKey(memberId)) return ShopApi.envelope(NOT_A_WALLET_USER, "not a wallet user", null);
            String token = "mp-" + UUID.randomUUID();
            state.multipassTokens.put(token, memberId);
            return ShopApi.envelope(ShopApi.OK, "", token);
        });
        server.context("/wallet/", ex -> serve(server, state, ex));
    }

    private static void serve(ShopServer server, State state, HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/wallet/".length()).split("/");
        String method = ex.getRequestMethod();
        JsonObject body = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!text.isBlank()) {
            if (text.trim().startsWith("{")) {
                JsonElement json = JsonParser.parseString(text);
                json.getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            } else for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Object result;
        try {
            result = answer(server, state, method, path, body, ex.getRequestHeaders().getFirst("N1-ACCESS-TOKEN"));
        } catch (ErrorReply e) {
            result = e.error;
        }
        int status = result instanceof Error e ? e.status() : 200;
        if (result instanceof Error e) result = Map.of("error", Map.of("code", e.code(), "message", e.code()));
        String contentType = result instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        byte[] out = (result instanceof String html ? html : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final class ErrorReply extends RuntimeException {
        final Error error;

        ErrorReply(int status, String code) {
            super(code);
            error = new Error(status, code);
        }
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static Map<String, Object> user(User u) {
        return Map.of("uuid", u.uuid, "status", u.status, "profile", Map.of("name", u.name, "cellphone", u.cellphone));
    }

    private static Map<String, Object> login(State state, User u) {
        String token = "at-" + UUID.randomUUID();
        state.accessTokens.put(token, u.uuid);
        return Map.of("accessToken", token, "user", user(u));
    }

    private static String sendCode(State state, User u) {
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        state.sentCodes.put(u.uuid, code);
        return code;
    }

    private static String masked(String cellphone) {
        return cellphone.length() < 4 ? cellphone : "*".repeat(cellphone.length() - 3) + cellphone.substring(cellphone.length() - 3);
    }

    /** The user of the path's user uuid, which the access token must belong to. */
    private static User authorised(State state, String uuid, String token) {
        User u = state.byUuid(uuid);
        if (u == null || token == null || !uuid.equals(state.accessTokens.get(token))) throw new ErrorReply(401, "AccessTokenInvalid");
        return u;
    }

    private static Object answer(ShopServer server, State state, String method, String[] path, JsonObject body, String token) {
        String first = path[0];
        if (first.equals("settings")) return Map.of("verification", Map.of("seconds", state.verificationSeconds),
                "addCardOptions", state.addCardOptions, "openBankList", state.openBanks, "instalmentBanks", state.instalmentBanks);
        if (first.equals("theme")) return Map.of("title", state.title,
                "walletColor", Map.of("primary", state.primary, "minor", state.minor, "highlight", state.highlight));
        if (first.equals("login-intents")) {
            if (path.length == 1) {
                String memberId = state.multipassTokens.get(string(body, "multipassToken"));
                User u = memberId == null ? null : state.users.get(memberId);
                if (u == null) return new Error(401, "MultipassTokenInvalid");
                String id = "li-" + UUID.randomUUID();
                state.loginIntents.put(id, u.uuid);
                sendCode(state, u);
                return Map.of("loginIntentId", id, "multipassToken", string(body, "multipassToken"), "displayCellphone", masked(u.cellphone));
            }
            User u = state.byUuid(state.loginIntents.getOrDefault(path[1], ""));
            if (u == null) return new Error(404, "LoginIntentNotFound");
            if (!string(body, "verifiedCode").equals(state.sentCodes.get(u.uuid))) return new Error(400, "VerifiedCodeIncorrect");
            state.loginIntents.remove(path[1]);
            state.sentCodes.remove(u.uuid);
            if (u.status.equals("VerificationRequired")) u.status = u.passcode == null ? "ActivationRequired" : "Active";
            return login(state, u);
        }
        if (first.equals("card-forms")) {
            User u = state.byUuid(state.cardForms.getOrDefault(path.length > 1 ? path[1] : "", ""));
            if (u == null) return new Error(404, "CardFormNotFound");
            if (method.equals("GET")) return "<html><body><form method=\"post\"><input name=\"cardNumber\"/>"
                    + "<input name=\"cardBrand\"/><input name=\"issuer\"/><button>OK</button></form></body></html>";
            String number = string(body, "cardNumber");
            if (!number.matches("\\d{16}")) return new Error(400, "CardNumberInvalid");
            state.cardForms.remove(path[1]);
            state.addCard(u, string(body, "cardBrand"), string(body, "issuer"), number.substring(12));
            return "<html><body>OK</body></html>";
        }
        if (first.equals("pending-payments")) {
            Map<String, String> pending = state.pendingPayments.get(string(body, "code"));
            return pending == null ? new Error(404, "PendingPaymentNotFound") : pending;
        }
        if (!first.equals("users") || path.length < 2) return new Error(404, "NotFound");
        if (path[1].equals("multipass-login")) {
            String memberId = state.multipassTokens.get(string(body, "multipassToken"));
            User u = memberId == null ? null : state.users.get(memberId);
            return u == null ? new Error(401, "MultipassTokenInvalid") : login(state, u);
        }
        User u = authorised(state, path[1], token);
        String part = path.length > 2 ? path[2] : "";
        switch (part) {
            case "":
                return Map.of("user", user(u));
            case "transaction-passcodes": {
                String passcode = string(body, "passcode");
                // A forgotten passcode: a code is sent to the user's phone, and entered back it gets a grant.
                if (path.length > 3 && path[3].equals("request-verification")) {
                    if (u.passcode == null) return new Error(400, "UserStatusIncorrect");
                    sendCode(state, u);
                    return Map.of();
                }
                if (path.length > 3 && path[3].equals("confirm-verification")) {
                    if (!string(body, "code").equals(state.sentCodes.get(u.uuid))) return new Error(400, "VerifiedCodeIncorrect");
                    state.sentCodes.remove(u.uuid);
                    String code = "gr-" + UUID.randomUUID();
                    state.grants.put(code, u.uuid);
                    return Map.of("grant", Map.of("code", code));
                }
                if (path.length > 3 && !path[3].equals("reset")) return new Error(404, "NotFound");
                boolean confirmed = body.has("confirmed") && body.get("confirmed").getAsBoolean();
                if (path.length > 3 || method.equals("PUT")) {
                    // The grant is held by the first entry's check and used up by the confirmed one.
                    JsonElement held = body.has("grant") ? body.get("grant") : body.has("value") ? body.get("value") : null;
                    String grant = held == null || held.isJsonNull() ? "" : !held.isJsonObject() ? held.getAsString()
                            : string(held.getAsJsonObject(), held.getAsJsonObject().has("grant") ? "grant" : "code");
                    if (!u.uuid.equals(confirmed ? state.grants.remove(grant) : state.grants.get(grant))) return new Error(400, "GrantIncorrect");
                }
                if (!passcode.matches("\\d{6}")) return new Error(400, "PasscodeInvalid");
                if (!confirmed) {
                    u.pendingPasscode = passcode;
                    return Map.of();
                }
                if (!passcode.equals(u.pendingPasscode)) return new Error(400, "PasscodeConfirmedIncorrect");
                u.passcode = passcode;
                u.pendingPasscode = null;
                u.status = "Active";
                return Map.of();
            }
            case "grant": {
                if (u.passcode == null) return new Error(400, "UserStatusIncorrect");
                if (!u.passcode.equals(string(body, "passcode"))) return new Error(400, "UserPasscodeIncorrect");
                String code = "gr-" + UUID.randomUUID();
                state.grants.put(code, u.uuid);
                return Map.of("grant", Map.of("code", code));
            }
            case "payment-methods":
                return paymentMethods(server, state, u, method, path, body);
            case "payment-codes": {
                if (!u.uuid.equals(state.grants.get(string(body, "grant")))) return new Error(400, "GrantIncorrect");
                String methodId = string(body, "paymentMethodId");
                if (u.paymentMethods.stream().noneMatch(m -> methodId.equals(m.get("id")))) return new Error(404, "MethodNotFound");
                String code = String.format("%016d", Math.abs(new Random().nextLong()) % 10_000_000_000_000_000L);
                long expiredAt = System.currentTimeMillis() + state.payCodeSeconds * 1000;
                state.payCodes.put(code, new LinkedHashMap<>(Map.of("userUuid", u.uuid, "paymentMethodId", methodId, "expiredAt", expiredAt)));
                return Map.of("code", code, "expiredAt", java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(java.time.Instant.ofEpochMilli(expiredAt).atOffset(java.time.ZoneOffset.UTC).withNano(0)));
            }
            case "recommendations":
                return Map.of("amounts", state.depositAmounts);
            case "stored-values": {
                if (!u.uuid.equals(state.grants.get(string(body, "grant")))) return new Error(400, "GrantIncorrect");
                String cardId = string(body, "paymentMethodId");
                // A stored value card's own order is a deposit the counter takes.
                if (u.paymentMethods.stream().anyMatch(m -> cardId.equals(m.get("id")) && "StoredValue".equals(m.get("payType")))) {
                    String alias = "sv-" + UUID.randomUUID();
                    state.counterDeposits.put(alias, new LinkedHashMap<>(Map.of("userUuid", u.uuid, "paymentMethodId", cardId)));
                    return Map.of("status", "Pending", "orderAlias", alias);
                }
                if (u.paymentMethods.stream().noneMatch(m -> cardId.equals(m.get("id")) && "CreditCard".equals(m.get("payType")))) return new Error(404, "MethodNotFound");
                int amount;
                try {
                    amount = Integer.parseInt(string(body, "amount"));
                } catch (NumberFormatException e) {
                    return new Error(400, "AmountInvalid");
                }
                if (amount <= 0 || amount > state.depositLimit) return new Error(400, "AmountInvalid");
                // The deposit goes to the member's default stored value card.
                Map<String, Object> target = u.paymentMethods.stream().filter(m -> "StoredValue".equals(m.get("payType")) && Boolean.TRUE.equals(m.get("isDefault"))).findFirst().orElse(null);
                if (target == null) return new Error(404, "StoredValueNotFound");
                @SuppressWarnings("unchecked") Map<String, Object> storedValue = (Map<String, Object>) target.get("storedValue");
                storedValue.put("balance", String.valueOf(Integer.parseInt((String) storedValue.get("balance")) + amount));
                return Map.of("status", "Success", "orderAlias", "sv-" + UUID.randomUUID());
            }
            case "transactions": {
                Map<String, Object> payCode = state.payCodes.getOrDefault(string(body, "id"), state.counterDeposits.get(string(body, "id")));
                if (!string(body, "idType").equals("QRCode") || payCode == null || !u.uuid.equals(payCode.get("userUuid"))) return new Error(404, "TransactionNotFound");
                if (!payCode.containsKey("status")) return Map.of("status", "Pending");
                return Map.of("status", payCode.get("status"), "amount", payCode.get("amount"), "payType", payCode.get("payType"),
                        "depositType", "TWD", "transactionDate", payCode.get("transactionDate"));
            }
            case "payments": {
                if (!u.uuid.equals(state.grants.remove(string(body, "grant")))) return new Error(400, "GrantIncorrect");
                String url = string(body, "paymentUrl");
                String methodId = string(body, "paymentMethodId");
                if (state.pendingPayments.values().stream().noneMatch(p -> url.equals(p.get("paymentUrl")))) return new Error(404, "PendingPaymentNotFound");
                if (state.payments.stream().anyMatch(p -> url.equals(p.get("paymentUrl")))) return new Error(400, "TransactionExist");
                if (u.paymentMethods.stream().noneMatch(m -> methodId.equals(m.get("id")))) return new Error(404, "MethodNotFound");
                state.payments.add(Map.of("paymentUrl", url, "paymentMethodId", methodId));
                return Map.of("status", "Success", "redirectUrl", url);
            }
            default:
                return new Error(404, "NotFound");
        }
    }

    private static Object paymentMethods(ShopServer server, State state, User u, String method, String[] path, JsonObject body) {
        if (path.length == 3 && method.equals("POST")) {
            String id = "cf-" + UUID.randomUUID();
            state.cardForms.put(id, u.uuid);
            return Map.of("redirectUrl", server.url() + "/wallet/card-forms/" + id);
        }
        if (path.length == 3) {
            String payType = string(body, "payType");
            List<Map<String, Object>> list = new ArrayList<>();
            u.paymentMethods.stream().filter(m -> payType.isEmpty() || payType.equalsIgnoreCase((String) m.get("payType"))).forEach(list::add);
            return Map.of("data", list);
        }
        Map<String, Object> target = u.paymentMethods.stream().filter(m -> path[3].equals(m.get("id"))).findFirst().orElse(null);
        if (target == null) return new Error(404, "MethodNotFound");
        String action = path.length > 4 ? path[4] : "";
        if (action.equals("set-default")) {
            u.paymentMethods.stream().filter(m -> m.get("payType").equals(target.get("payType"))).forEach(m -> m.put("isDefault", m == target));
            return Map.of();
        }
        if (action.equals("void")) {
            String grant = body.has("grant") ? string(body, "grant") : "";
            if (!u.uuid.equals(state.grants.remove(grant))) return new Error(400, "GrantIncorrect");
            u.paymentMethods.remove(target);
            return Map.of();
        }
        return target;
    }
}
