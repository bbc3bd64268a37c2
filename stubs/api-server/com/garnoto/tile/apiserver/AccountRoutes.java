/*
 * The account calls of the API stand-in (ApiServer), served from the server's users, clients and
 * sessions and the account state kept here: the change of a user's e-mail (request, a code
 * "mailed" to the new address, confirmation, cancel), the user resource (GET, PUT: full name,
 * locale, gift recipient, owner contact), the e-mail set directly, the password (change, add),
 * the signed-out operations (reset password, confirmation mail and code), GDPR consent, smart
 * home link state, user and client metadata, promo cards, a notification's read mark, the
 * client's session check and the identity verification's token. "Mails" are kept for the tests
 * (mailedCode, passwordResetMails).
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AccountRoutes implements ApiServer.Routes {

    /** The account routes of each running server, for the tests' look-ups (of). */

    /** Wrong codes a change request takes; the next confirmation of it is refused (403). */
    static final int MAX_CODE_TRIES = 5;

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    /** The pending e-mail change of each user (by uuid). */
    private final Map<String, EmailChange> emailChanges = new HashMap<>();
    /** The last code "mailed" to each address (lower-case) for an e-mail change. */
    private final Map<String, String> mailedCodes = new HashMap<>();

    /** The account state of each user (by uuid) beyond ApiServer.User. */
    private final Map<String, Account> accounts = new HashMap<>();
    /** The metadata (a JSON object) each client (by uuid) sent. */
    private final Map<String, org.json.JSONObject> clientMetadata = new HashMap<>();
    /** The password reset mails sent to each address (lower-case). */
    private final Map<String, Integer> resetMails = new HashMap<>();

    private static final class Account {
        String fullName = "";
        boolean giftRecipient;
        String contactEmail;
        String contactPhone;
        String contactRegion;
        String tosOptIn;
        String marketingOptIn;
        String tosVersion;
        boolean confirmed;
        String verificationToken;
        final org.json.JSONObject metadata = new org.json.JSONObject();
        final java.util.Set<String> smartHome = new java.util.HashSet<>();
        final Map<String, Map<String, Object>> promoCards = new LinkedHashMap<>();
        final java.util.Set<String> readNotifications = new java.util.HashSet<>();
    }

    private static final class EmailChange {
        String newEmail;
        String code;
        int wrongCodes;
    }

    AccountRoutes(ApiServer server) {
        this.server = server;
    }

    /** The account calls of the server. */
    public static AccountRoutes of(ApiServer server) {
        return server.routes(AccountRoutes.class);
    }

    /**
     * The last code "mailed" to the address: for a change of e-mail, or the account confirmation
     * code (users/operations/send_confirmation); null before one.
     */
    public String mailedCode(String email) {
        synchronized (server) {
            return mailedCodes.get(email.toLowerCase(Locale.ROOT));
        }
    }

    /** The password reset mails "sent" to the address so far. */
    public int passwordResetMails(String email) {
        synchronized (server) {
            return resetMails.getOrDefault(email.toLowerCase(Locale.ROOT), 0);
        }
    }

    /**
     * Links the user's account with a smart home provider, as the provider's own linking would:
     * hasGoogleSmartHome, hasAlexaSmartHome or hasGoogleCustomAction.
     */
    public void linkSmartHome(String email, String provider) {
        synchronized (server) {
            account(server.users.get(email.toLowerCase(Locale.ROOT))).smartHome.add(provider);
        }
    }

    /** Gives the user a promo card (its uuid, type, title and description) until it is dismissed. */
    public void addPromoCard(String email, String uuid, String type, String title, String description) {
        synchronized (server) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("uuid", uuid);
            card.put("type", type);
            card.put("title", title);
            card.put("localized_title", title);
            card.put("localized_description", description);
            account(server.users.get(email.toLowerCase(Locale.ROOT))).promoCards.put(uuid, card);
        }
    }

    private Account account(ApiServer.User user) {
        return accounts.computeIfAbsent(user.uuid, key -> new Account());
    }

    @Override
    public boolean unsigned(String method, String path) {
        // The change request sends only the client uuid. GDPR signs "user/{app version}/gdpr/" (its
        // pattern has one slot for two values), and a notification's read mark signs the user's
        // templated_notifications.
        return method.equals("POST") && (path.matches("/users/[^/]+/emailchange/request")
                || path.matches("/users/[^/]+/notifications/[^/]+/read"))
                || path.matches("/users/[^/]+/gdpr");
    }

    @Override
    public ApiServer.Reply route(HttpExchange exchange, String method, String path, String[] seg, byte[] body) {
        if (method.equals("POST") && seg.length == 4 && seg[0].equals("users") && seg[2].equals("emailchange")) {
            ApiServer.User user = signedInUser(exchange, seg[1]);
            if (user == null) {
                return ApiServer.error(401, "Not signed in");
            }
            switch (seg[3]) {
                case "request":
                    return requestEmailChange(user, ApiServer.form(body));
                case "confirmation":
                    return confirmEmailChange(user, ApiServer.form(body));
                case "cancel":
                    emailChanges.remove(user.uuid);
                    return new ApiServer.Reply(204, null, null);
                default:
                    return null;
            }
        }
        if (method.equals("PUT") && seg.length == 3 && seg[0].equals("users") && seg[1].equals("operations")) {
            return operation(seg[2], ApiServer.form(body));
        }
        if (method.equals("PUT") && seg.length == 3 && seg[0].equals("clients") && seg[2].equals("metadata")) {
            if (!server.clients.containsKey(seg[1]) || !seg[1].equals(exchange.getRequestHeaders().getFirst("tile_client_uuid"))) {
                return ApiServer.error(403, "Unknown client");
            }
            org.json.JSONObject metadata = clientMetadata.computeIfAbsent(seg[1], key -> new org.json.JSONObject());
            return merge(metadata, body);
        }
        if (method.equals("GET") && seg.length == 3 && seg[0].equals("clients") && seg[2].equals("sessions")) {
            ApiServer.Session session = server.session(exchange);
            if (session == null || !session.clientUuid().equals(seg[1])) {
                return ApiServer.error(401, "No session");
            }
            return new ApiServer.Reply(200, ApiServer.userResult(server.userByUuid(session.userUuid()), seg[1]), null);
        }
        if (method.equals("POST") && seg.length == 2 && seg[0].equals("user-verification")) {
            ApiServer.User user = signedInUser(exchange, seg[1]);
            if (user == null) {
                return ApiServer.error(401, "Not signed in");
            }
            account(user).verificationToken = "token-" + java.util.UUID.randomUUID();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("transaction_id", java.util.UUID.randomUUID().toString());
            result.put("client_token", account(user).verificationToken);
            return new ApiServer.Reply(200, result, null);
        }
        if (seg.length < 2 || !seg[0].equals("users") || server.userByUuid(seg[1]) == null) {
            // Not a user's own resource (users/groups, users/ghost_tiles, users/operations ...).
            return null;
        }
        String tail = String.join("/", java.util.Arrays.copyOfRange(seg, 2, seg.length));
        if (!(seg.length == 2 && (method.equals("GET") || method.equals("PUT")))
                && !(method.equals("PUT") && (tail.equals("email") || tail.equals("password") || tail.equals("metadata")))
                && !((method.equals("GET") || method.equals("POST")) && tail.equals("gdpr"))
                && !(method.equals("GET") && (tail.equals("oauth/status") || tail.equals("promo_card")))
                && !(method.equals("POST") && seg.length == 5 && seg[2].equals("promo_card") && seg[4].equals("dismiss"))
                && !(method.equals("POST") && seg.length == 5 && seg[2].equals("notifications") && seg[4].equals("read"))) {
            return null;
        }
        ApiServer.User user = signedInUser(exchange, seg[1]);
        if (user == null) {
            return ApiServer.error(401, "Not signed in");
        }
        Account account = account(user);
        if (seg.length == 2) {
            return method.equals("PUT") ? putUser(user, ApiServer.multipart(exchange, body)) : new ApiServer.Reply(200, userResource(user), null);
        }
        switch (tail) {
            case "email":
                return putEmail(user, ApiServer.form(body));
            case "password":
                return putPassword(user, ApiServer.form(body));
            case "metadata":
                return merge(account.metadata, body);
            case "gdpr":
                return gdpr(account, method, ApiServer.form(body));
            case "oauth/status": {
                Map<String, Object> status = new LinkedHashMap<>();
                for (String provider : new String[] {"hasGoogleSmartHome", "hasAlexaSmartHome", "hasGoogleCustomAction"}) {
                    status.put(provider, account.smartHome.contains(provider));
                }
                return new ApiServer.Reply(200, status, null);
            }
            case "promo_card": {
                Map<String, Object> result = new LinkedHashMap<>();
                if (!account.promoCards.isEmpty()) {
                    Map<String, Object> card = account.promoCards.values().iterator().next();
                    result.put("promo_card", card);
                    result.put("analytics_token", "promo-" + card.get("uuid"));
                }
                return new ApiServer.Reply(200, result, null);
            }
            default:
                if (seg[2].equals("promo_card")) {
                    // POST .../promo_card/{id}/dismiss (form duration): the card is no longer given.
                    if (account.promoCards.remove(seg[3]) == null) {
                        return ApiServer.error(404, "No such promo card");
                    }
                    return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
                }
                // POST .../notifications/{id}/read
                account.readNotifications.add(seg[3]);
                return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
        }
    }

    /** The user resource as GET and PUT users/{user} answer it. */
    private Map<String, Object> userResource(ApiServer.User user) {
        Account account = account(user);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("email", user.email);
        entry.put("email_shared", false);
        entry.put("pw_exists", true);
        entry.put("full_name", account.fullName);
        entry.put("user_uuid", user.uuid);
        entry.put("status", "ACTIVATED");
        entry.put("last_modified_timestamp", System.currentTimeMillis());
        entry.put("registration_timestamp", user.registered);
        entry.put("locale", user.locale);
        entry.put("linked_accounts", java.util.List.of());
        entry.put("gift_recipient", account.giftRecipient);
        entry.put("universal_contact_email", account.contactEmail);
        entry.put("universal_contact_phone", account.contactPhone);
        entry.put("universal_contact_phone_region_code", account.contactRegion);
        EmailChange change = emailChanges.get(user.uuid);
        entry.put("email_change_request", change == null ? null : Map.of("email", change.newEmail, "user_uuid", user.uuid));
        return entry;
    }

    /**
     * PUT users/{user} (multipart): the parts sent set the full name, locale, gift recipient and
     * owner contact (universal_contact_*); the e-mail changes through its own calls, and the
     * image is not kept. Answers the user resource.
     */
    private ApiServer.Reply putUser(ApiServer.User user, Map<String, String> parts) {
        Account account = account(user);
        if (parts.containsKey("full_name")) {
            account.fullName = parts.get("full_name");
        }
        if (parts.containsKey("locale")) {
            user.locale = parts.get("locale");
        }
        if (parts.containsKey("gift_recipient")) {
            account.giftRecipient = Boolean.parseBoolean(parts.get("gift_recipient"));
        }
        if (parts.containsKey("universal_contact_email") || parts.containsKey("universal_contact_phone")) {
            account.contactEmail = parts.get("universal_contact_email");
            account.contactPhone = parts.get("universal_contact_phone");
            account.contactRegion = parts.get("universal_contact_phone_region_code");
        }
        return new ApiServer.Reply(200, userResource(user), null);
    }

    /** PUT users/{user}/email (form email): sets the account's address (409 when another account has it). */
    private ApiServer.Reply putEmail(ApiServer.User user, Map<String, String> fields) {
        String email = fields.get("email");
        if (email == null || !email.contains("@")) {
            return ApiServer.error(400, "email required");
        }
        ApiServer.User other = server.users.get(email.toLowerCase(Locale.ROOT));
        if (other != null && other != user) {
            return ApiServer.error(409, "Email already in use");
        }
        moveAccount(user, email);
        return new ApiServer.Reply(200, userResource(user), null);
    }

    /**
     * PUT users/{user}/password (form): a change sends old_password and new_password (a wrong
     * current password is answered 400, which the app shows as such); an added password sends the
     * account's email and new_password.
     */
    private ApiServer.Reply putPassword(ApiServer.User user, Map<String, String> fields) {
        String newPassword = fields.get("new_password");
        if (fields.containsKey("old_password")) {
            if (!passwordMatches(user, fields.get("old_password"))) {
                return ApiServer.error(400, "Wrong password");
            }
        } else if (fields.get("email") == null || !fields.get("email").equalsIgnoreCase(user.email)) {
            return ApiServer.error(400, "email required");
        }
        if (ApiServer.isBlank(newPassword)) {
            return ApiServer.error(422, "new_password required");
        }
        user.passwordHash = ApiServer.hash(newPassword, user.salt);
        return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
    }

    /** GET users/{user}/gdpr: whether consent is needed; POST (form) keeps the consent given. */
    private ApiServer.Reply gdpr(Account account, String method, Map<String, String> fields) {
        if (method.equals("POST")) {
            if (ApiServer.isBlank(fields.get("tos_opt_in"))) {
                return ApiServer.error(400, "tos_opt_in required");
            }
            account.tosOptIn = fields.get("tos_opt_in");
            account.marketingOptIn = fields.get("marketing_opt_in");
            account.tosVersion = fields.get("effective_tos_version");
            return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("needs_opt_in", !"ACCEPTED".equals(account.tosOptIn));
        result.put("tos_opt_in", account.tosOptIn);
        result.put("marketing_opt_in", account.marketingOptIn);
        return new ApiServer.Reply(200, result, null);
    }

    /**
     * The signed-out operations (form email): reset_password "mails" a reset link,
     * send_confirmation mails a confirmation code and confirm_code (email, confirmation_code)
     * checks it (406 when wrong). An address without an account is answered 404.
     */
    private ApiServer.Reply operation(String name, Map<String, String> fields) {
        String email = fields.get("email");
        ApiServer.User user = email == null ? null : server.users.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            return ApiServer.error(404, "No such user");
        }
        String key = email.toLowerCase(Locale.ROOT);
        switch (name) {
            case "reset_password":
                resetMails.merge(key, 1, Integer::sum);
                break;
            case "send_confirmation":
                mailedCodes.put(key, String.format("%06d", random.nextInt(1_000_000)));
                break;
            case "confirm_code":
                if (mailedCodes.get(key) == null || !mailedCodes.get(key).equals(fields.get("confirmation_code"))) {
                    return ApiServer.error(406, "Invalid confirmation code");
                }
                account(user).confirmed = true;
                break;
            default:
                return null;
        }
        return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
    }

    /** Merges the body's JSON object into [into]. */
    private static ApiServer.Reply merge(org.json.JSONObject into, byte[] body) {
        try {
            org.json.JSONObject sent = new org.json.JSONObject(new String(body, java.nio.charset.StandardCharsets.UTF_8));
            for (java.util.Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, sent.get(key));
            }
        } catch (org.json.JSONException e) {
            return ApiServer.error(400, "A JSON object required");
        }
        return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
    }

    /** The user the path names, if the request's session is that user's. */
    private ApiServer.User signedInUser(HttpExchange exchange, String userUuid) {
        ApiServer.Session session = server.session(exchange);
        return session == null || !session.userUuid().equals(userUuid) ? null : server.userByUuid(userUuid);
    }

    private static boolean passwordMatches(ApiServer.User user, String password) {
        return password != null && MessageDigest.isEqual(user.passwordHash, ApiServer.hash(password, user.salt));
    }

    /**
     * POST users/{user}/emailchange/request (form new_email, password): checks the password and
     * that no account has the address, then "mails" a six-digit code to it; a new request replaces
     * the pending one.
     */
    private ApiServer.Reply requestEmailChange(ApiServer.User user, Map<String, String> fields) {
        String newEmail = fields.get("new_email");
        if (newEmail == null || !newEmail.contains("@")) {
            return ApiServer.error(400, "new_email required");
        }
        if (!passwordMatches(user, fields.get("password"))) {
            return ApiServer.error(401, "Invalid password");
        }
        if (server.users.containsKey(newEmail.toLowerCase(Locale.ROOT))) {
            return ApiServer.error(409, "Email already in use");
        }
        EmailChange change = new EmailChange();
        change.newEmail = newEmail;
        change.code = String.format("%06d", random.nextInt(1_000_000));
        emailChanges.put(user.uuid, change);
        mailedCodes.put(newEmail.toLowerCase(Locale.ROOT), change.code);
        return new ApiServer.Reply(204, null, null);
    }

    /**
     * POST users/{user}/emailchange/confirmation (form confirmation_code, password): the mailed
     * code moves the account, with its tiles and notifications, to the new address. A wrong code
     * is refused (406) and counted; after MAX_CODE_TRIES of them the request is spent (403).
     */
    private ApiServer.Reply confirmEmailChange(ApiServer.User user, Map<String, String> fields) {
        EmailChange change = emailChanges.get(user.uuid);
        if (change == null) {
            return ApiServer.error(404, "No e-mail change pending");
        }
        if (change.wrongCodes >= MAX_CODE_TRIES) {
            emailChanges.remove(user.uuid);
            return ApiServer.error(403, "Maximum confirmation attempts exceeded");
        }
        if (!passwordMatches(user, fields.get("password"))) {
            return ApiServer.error(401, "Invalid password");
        }
        if (!change.code.equals(fields.get("confirmation_code"))) {
            change.wrongCodes++;
            return ApiServer.error(406, "Invalid confirmation code");
        }
        if (server.users.containsKey(change.newEmail.toLowerCase(Locale.ROOT))) {
            return ApiServer.error(409, "Email already in use");
        }
        emailChanges.remove(user.uuid);
        moveAccount(user, change.newEmail);
        return new ApiServer.Reply(204, null, null);
    }

    /** Gives the account a new address: the server's users, tiles and notifications by e-mail follow it. */
    private void moveAccount(ApiServer.User user, String email) {
        String oldKey = user.email.toLowerCase(Locale.ROOT);
        String newKey = email.toLowerCase(Locale.ROOT);
        user.email = email;
        if (oldKey.equals(newKey)) {
            return;
        }
        server.users.remove(oldKey);
        server.users.put(newKey, user);
        if (server.tiles.containsKey(oldKey)) {
            server.tiles.put(newKey, server.tiles.remove(oldKey));
        }
        if (server.notifications.containsKey(oldKey)) {
            server.notifications.put(newKey, server.notifications.remove(oldKey));
        }
    }
}
