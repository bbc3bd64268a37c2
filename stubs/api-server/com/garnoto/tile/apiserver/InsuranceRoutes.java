/*
 * Stand-in for the API server's insurance calls (lost item reimbursement), under ApiServer's
 * /api/v1: the tier's terms (insurance/tos), the user's coverage eligibility and the coverage
 * status of each of the user's Tiles, coverages (register, edit, submit, cancel, list by Tile or
 * group) and claims (open, submit, delete, list by Tile or group), kept in memory per user.
 *
 * The user's tier is that of the user's store purchases (as ApiServer's app properties give it): a
 * premium protect product gives PREMIUM_PROTECT_1000, another product PREMIUM_100, none only the
 * basic level (BASE). A premium level's coverage begins 30 days after the purchase (its waiting
 * period), basic reimbursement from the sign-up on, and the user is eligible at a level once its
 * terms are accepted. A Tile's status at a level is SETUP (premium) or OFF (basic) until
 * a coverage registered for it is submitted, then ON, and PROCESSING once a claim on it is
 * submitted; a claim is eligible at once on an ON, ATTENTION or PENDING coverage whose level has
 * begun, later before then, else not at all. What the app can't tell the stand-in (a purchase
 * made elsewhere, the status moving on, a coverage set up earlier) a test sets through the public
 * methods of InsuranceRoutes.of(server).
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsuranceRoutes implements ApiServer.Routes {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** A premium level's waiting period after the purchase. */
    private static final long WAITING_PERIOD_MS = 30 * DAY_MS;
    private static final String BASE = "BASE";

    private final ApiServer server;
    /** Per user uuid: the terms' answer (ACCEPTED, DECLINED) by coverage level. */
    private final Map<String, Map<String, String>> terms = new LinkedHashMap<>();
    /** Per user uuid: the coverages, in the order registered. */
    private final Map<String, List<Coverage>> coverages = new LinkedHashMap<>();
    /** Per user uuid: the claims, in the order opened. */
    private final Map<String, List<Claim>> claims = new LinkedHashMap<>();
    /** Per user uuid: the statuses a test set, by Tile and level. */
    private final Map<String, Map<String, String>> statuses = new LinkedHashMap<>();
    /** When each store purchase was made: set by subscribe, else when the stand-in first saw it. */
    private final Map<Map<String, String>, Long> purchaseTimes = new IdentityHashMap<>();

    static final class Coverage {
        String uuid;
        String tileUuid;
        String groupUuid;
        String level;
        String brand;
        String description;
        String category;
        Double price;
        String currency;
        long registered;
        long modified;
        boolean submitted;

        Map<String, Object> entry() {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("tile_uuid", tileUuid != null ? tileUuid : groupUuid);
            if (groupUuid != null) {
                entry.put("group_uuid", groupUuid);
            }
            entry.put("registration_timestamp", registered);
            entry.put("last_modified_timestamp", modified);
            entry.put("coverage_uuid", uuid);
            entry.put("level", level);
            entry.put("description", description);
            entry.put("brand", brand);
            entry.put("estimated_price", price);
            entry.put("estimated_price_currency", currency);
            entry.put("category", category);
            return entry;
        }
    }

    static final class Claim {
        String uuid;
        Coverage coverage;
        String eligibility;
        long eligibilityTime;
        int daysLeft;
        long modified;
        boolean submitted;
        Long lostDate;
        String lostStatus;
        String statusDescription;

        Map<String, Object> entry() {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("claim_eligibility", eligibility);
            entry.put("claim_application_uuid", uuid);
            entry.put("last_modified_timestamp", modified);
            entry.put("claim_eligibility_timestamp", eligibilityTime);
            entry.put("no_of_days_left", daysLeft);
            entry.put("tile_uuid", coverage.tileUuid != null ? coverage.tileUuid : coverage.groupUuid);
            entry.put("coverage_uuid", coverage.uuid);
            return entry;
        }
    }

    InsuranceRoutes(ApiServer server) {
        this.server = server;
    }

    /** The insurance calls of this API stand-in. */
    public static InsuranceRoutes of(ApiServer server) {
        return server.routes(InsuranceRoutes.class);
    }

    @Override
    public boolean unsigned(String method, String path) {
        // The coverage's cancel (DELETE insurance/coverage/{uuid}) signs .../{uuid}/submit.
        return method.equals("DELETE") && path.startsWith("/insurance/coverage/") && path.split("/").length == 4;
    }

    @Override
    public ApiServer.Reply route(HttpExchange exchange, String method, String path, String[] seg, byte[] body) {
        if (!seg[0].equals("insurance") || seg.length < 2) {
            return null;
        }
        ApiServer.Session session = server.session(exchange);
        ApiServer.User user = session == null ? null : server.userByUuid(session.userUuid());
        if (user == null) {
            return ApiServer.error(401, "Not signed in");
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (path.equals("/insurance/tos")) {
            return method.equals("PUT") ? putTerms(user, text) : method.equals("GET") ? new ApiServer.Reply(200, termsOf(user), null) : null;
        }
        if (method.equals("GET") && path.equals("/insurance/coverage/eligibility")) {
            String query = exchange.getRequestURI().getRawQuery();
            String userUuid = ApiServer.form((query == null ? "" : query).getBytes(StandardCharsets.UTF_8)).get("user_uuid");
            return user.uuid.equals(userUuid) ? new ApiServer.Reply(200, eligibility(user), null) : ApiServer.error(403, "Not this user");
        }
        if (method.equals("GET") && path.equals("/insurance/coverage/status")) {
            return new ApiServer.Reply(200, statusAll(user), null);
        }
        if (seg[1].equals("coverage")) {
            return coverageCall(user, method, seg, text);
        }
        if (seg[1].equals("claim")) {
            return claimCall(user, method, seg, text);
        }
        return null;
    }

    private ApiServer.Reply coverageCall(ApiServer.User user, String method, String[] seg, String text) {
        if (method.equals("POST") && seg.length == 2) {
            return registerCoverage(user, text);
        }
        if (method.equals("GET") && seg.length == 4 && (seg[2].equals("tile") || seg[2].equals("group"))) {
            List<Object> list = new ArrayList<>();
            for (Coverage coverage : coveragesOf(user)) {
                if (seg[3].equals(seg[2].equals("tile") ? coverage.tileUuid : coverage.groupUuid)) {
                    list.add(coverage.entry());
                }
            }
            return new ApiServer.Reply(200, list, null);
        }
        Coverage coverage = seg.length >= 3 ? coverage(user, seg[2]) : null;
        if (coverage == null) {
            return seg.length == 3 || seg.length == 4 ? ApiServer.error(404, "No such coverage") : null;
        }
        if (method.equals("PUT") && seg.length == 3) {
            JSONObject fields = object(text);
            if (fields == null) {
                return ApiServer.error(400, "Coverage fields required");
            }
            // The fields sent replace those kept; the coverage's Tile and level stay.
            take(coverage, fields);
            coverage.modified = System.currentTimeMillis();
            return new ApiServer.Reply(200, coverage.entry(), null);
        }
        if (method.equals("POST") && seg.length == 4 && seg[3].equals("submit")) {
            coverage.submitted = true;
            coverage.modified = System.currentTimeMillis();
            return new ApiServer.Reply(200, coverage.entry(), null);
        }
        if (method.equals("DELETE") && seg.length == 3) {
            coveragesOf(user).remove(coverage);
            claimsOf(user).removeIf(claim -> claim.coverage == coverage);
            return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
        }
        return null;
    }

    /** POST insurance/coverage: a coverage of one of the user's Tiles (or a group) at a level the user holds. */
    private ApiServer.Reply registerCoverage(ApiServer.User user, String text) {
        JSONObject fields = object(text);
        if (fields == null || fields.isNull("tile_uuid") == fields.isNull("group_uuid")) {
            return ApiServer.error(400, "A Tile or a group required");
        }
        String tileUuid = fields.optString("tile_uuid", null);
        if (tileUuid != null && !server.tilesOf(user.email).containsKey(tileUuid)) {
            return ApiServer.error(404, "No such Tile");
        }
        String level = levelFor(user, fields.optString("level", ""));
        if (level == null) {
            return ApiServer.error(403, "No subscription for this coverage level");
        }
        Coverage coverage = new Coverage();
        coverage.uuid = UUID.randomUUID().toString();
        coverage.tileUuid = tileUuid;
        coverage.groupUuid = fields.optString("group_uuid", null);
        coverage.level = level;
        take(coverage, fields);
        if (ApiServer.isBlank(coverage.brand) || coverage.price == null || coverage.price <= 0) {
            return ApiServer.error(400, "The item's brand and price required");
        }
        coverage.registered = System.currentTimeMillis();
        coverage.modified = coverage.registered;
        coveragesOf(user).add(coverage);
        return new ApiServer.Reply(200, coverage.entry(), null);
    }

    private ApiServer.Reply claimCall(ApiServer.User user, String method, String[] seg, String text) {
        if (method.equals("POST") && seg.length == 2) {
            JSONObject fields = object(text);
            Coverage coverage = fields == null ? null : coverage(user, fields.optString("coverage_uuid"));
            if (coverage == null) {
                return ApiServer.error(404, "No such coverage");
            }
            for (Claim open : claimsOf(user)) {
                if (open.coverage == coverage) {
                    return ApiServer.error(409, "A claim is already open for this coverage");
                }
            }
            return new ApiServer.Reply(200, openClaim(user, coverage).entry(), null);
        }
        if (method.equals("GET") && seg.length == 4 && (seg[2].equals("tile") || seg[2].equals("group"))) {
            List<Object> list = new ArrayList<>();
            for (Claim claim : claimsOf(user)) {
                if (seg[3].equals(seg[2].equals("tile") ? claim.coverage.tileUuid : claim.coverage.groupUuid)) {
                    list.add(claim.entry());
                }
            }
            return new ApiServer.Reply(200, list, null);
        }
        Claim claim = null;
        for (Claim each : seg.length >= 3 ? claimsOf(user) : List.<Claim>of()) {
            if (each.uuid.equals(seg[2])) {
                claim = each;
            }
        }
        if (claim == null) {
            return seg.length == 3 || seg.length == 4 ? ApiServer.error(404, "No such claim") : null;
        }
        if (method.equals("POST") && seg.length == 4 && seg[3].equals("submit")) {
            JSONObject fields = object(text);
            if (fields == null) {
                return ApiServer.error(400, "Submission required");
            }
            claim.submitted = true;
            claim.lostDate = fields.isNull("lost_date") ? null : fields.optLong("lost_date");
            claim.lostStatus = fields.optString("status", null);
            claim.statusDescription = fields.optString("status_description", null);
            claim.modified = System.currentTimeMillis();
            return new ApiServer.Reply(200, claim.entry(), null);
        }
        if (method.equals("DELETE") && seg.length == 3) {
            claimsOf(user).remove(claim);
            return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
        }
        return null;
    }

    private Claim openClaim(ApiServer.User user, Coverage coverage) {
        long now = System.currentTimeMillis();
        Claim claim = new Claim();
        claim.uuid = UUID.randomUUID().toString();
        claim.coverage = coverage;
        String status = status(user, coverage.tileUuid != null ? coverage.tileUuid : coverage.groupUuid, coverage.level);
        long begins = begins(user, coverage.level);
        if (!eligible(user, coverage.level) || !List.of("ON", "ATTENTION", "PENDING").contains(status)) {
            claim.eligibility = "INELIGIBLE";
        } else {
            claim.eligibility = begins <= now ? "ELIGIBLE_IMMEDIATELY" : "ELIGIBLE_LATER";
            claim.daysLeft = daysLeft(begins, now);
        }
        claim.eligibilityTime = now;
        claim.modified = now;
        claimsOf(user).add(claim);
        return claim;
    }

    /** PUT insurance/tos: the user's answer to the terms of a level the user's subscription gives. */
    private ApiServer.Reply putTerms(ApiServer.User user, String text) {
        JSONObject fields = object(text);
        if (fields == null || !fields.has("tos_opt_in") || !levels(user).contains(fields.optString("coverage_level"))) {
            return ApiServer.error(400, "A coverage level of the user's subscription required");
        }
        terms.computeIfAbsent(user.uuid, key -> new LinkedHashMap<>())
                .put(fields.optString("coverage_level"), fields.optBoolean("tos_opt_in") ? "ACCEPTED" : "DECLINED");
        return new ApiServer.Reply(200, termsOf(user), null);
    }

    private List<Object> termsOf(ApiServer.User user) {
        List<Object> list = new ArrayList<>();
        for (String level : levels(user)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("coverage_level", level);
            entry.put("tos_type", level.equals(BASE) ? "BASIC_REIMBURSEMENT" : level + "_AND_BASIC");
            entry.put("tos_opt_in", terms.getOrDefault(user.uuid, Map.of()).getOrDefault(level, "UNDEFINED"));
            list.add(entry);
        }
        return list;
    }

    private List<Object> eligibility(ApiServer.User user) {
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (String level : levels(user)) {
            long begins = begins(user, level);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("eligibility", eligible(user, level));
            entry.put("date", begins);
            entry.put("no_of_days_left", daysLeft(begins, now));
            entry.put("has_coverage_begun", begins <= now);
            entry.put("level", level);
            list.add(entry);
        }
        return list;
    }

    /** Each of the user's Tiles (and the nodes of its coverages) with its status at each level the user holds. */
    private Map<String, Object> statusAll(ApiServer.User user) {
        Set<String> nodes = new LinkedHashSet<>(server.tilesOf(user.email).keySet());
        for (Coverage coverage : coveragesOf(user)) {
            nodes.add(coverage.tileUuid != null ? coverage.tileUuid : coverage.groupUuid);
        }
        for (String key : statuses.getOrDefault(user.uuid, Map.of()).keySet()) {
            nodes.add(key.substring(0, key.lastIndexOf('/')));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (String node : nodes) {
            List<Object> list = new ArrayList<>();
            for (String level : levels(user)) {
                list.add(Map.of("coverage_status", status(user, node, level), "level", level));
            }
            result.put(node, list);
        }
        return result;
    }

    private String status(ApiServer.User user, String node, String level) {
        String set = statuses.getOrDefault(user.uuid, Map.of()).get(node + "/" + level);
        if (set != null) {
            return set;
        }
        Coverage covered = null;
        for (Coverage coverage : coveragesOf(user)) {
            if (coverage.level.equals(level) && (node.equals(coverage.tileUuid) || node.equals(coverage.groupUuid)) && coverage.submitted) {
                covered = coverage;
            }
        }
        if (covered == null) {
            return level.equals(BASE) ? "OFF" : "SETUP";
        }
        for (Claim claim : claimsOf(user)) {
            if (claim.coverage == covered && claim.submitted) {
                return "PROCESSING";
            }
        }
        return "ON";
    }

    /** The coverage levels the user's subscription gives: BASE, and the premium tier's level. */
    private List<String> levels(ApiServer.User user) {
        String premium = premiumLevel(user);
        return premium == null ? List.of(BASE) : List.of(premium, BASE);
    }

    private String premiumLevel(ApiServer.User user) {
        Map<String, String> purchase = latestPurchase(user);
        if (purchase == null) {
            return null;
        }
        String product = purchase.getOrDefault("store_product_id", "");
        return product.contains("premium_protect") ? "PREMIUM_PROTECT_1000" : "PREMIUM_100";
    }

    private Map<String, String> latestPurchase(ApiServer.User user) {
        if (user.storePurchases.isEmpty()) {
            return null;
        }
        Map<String, String> purchase = user.storePurchases.get(user.storePurchases.size() - 1);
        purchaseTimes.putIfAbsent(purchase, System.currentTimeMillis());
        return purchase;
    }

    /** The level a coverage is asked for at: the premium subscription's, or BASE; null if the user has none such. */
    private String levelFor(ApiServer.User user, String asked) {
        String premium = premiumLevel(user);
        if (asked.equals("CURRENT_PREMIUM_SUBSCRIPTION")) {
            return premium;
        }
        return levels(user).contains(asked) ? asked : null;
    }

    /** When the level's coverage begins: basic at the sign-up, premium after the purchase's waiting period. */
    private long begins(ApiServer.User user, String level) {
        if (level.equals(BASE) || latestPurchase(user) == null) {
            return user.registered;
        }
        return purchaseTimes.get(latestPurchase(user)) + WAITING_PERIOD_MS;
    }

    /** Eligible at a level once its terms are accepted. */
    private boolean eligible(ApiServer.User user, String level) {
        return "ACCEPTED".equals(terms.getOrDefault(user.uuid, Map.of()).get(level));
    }

    private static int daysLeft(long begins, long now) {
        return begins <= now ? 0 : (int) ((begins - now + DAY_MS - 1) / DAY_MS);
    }

    private Coverage coverage(ApiServer.User user, String coverageUuid) {
        for (Coverage coverage : coveragesOf(user)) {
            if (coverage.uuid.equals(coverageUuid)) {
                return coverage;
            }
        }
        return null;
    }

    private List<Coverage> coveragesOf(ApiServer.User user) {
        return coverages.computeIfAbsent(user.uuid, key -> new ArrayList<>());
    }

    private List<Claim> claimsOf(ApiServer.User user) {
        return claims.computeIfAbsent(user.uuid, key -> new ArrayList<>());
    }

    /** The item's fields a coverage request carries, each replacing the one kept. */
    private static void take(Coverage coverage, JSONObject fields) {
        if (!fields.isNull("brand")) {
            coverage.brand = fields.optString("brand");
        }
        if (!fields.isNull("description")) {
            coverage.description = fields.optString("description");
        }
        if (!fields.isNull("category")) {
            coverage.category = fields.optString("category");
        }
        if (!fields.isNull("estimated_price")) {
            coverage.price = fields.optDouble("estimated_price");
        }
        if (!fields.isNull("estimated_price_currency")) {
            coverage.currency = fields.optString("estimated_price_currency");
        }
    }

    private static JSONObject object(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private ApiServer.User user(String email) {
        ApiServer.User user = server.users.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            throw new IllegalArgumentException("No user " + email);
        }
        return user;
    }

    // What a test sets up and reads.

    /**
     * A store purchase the user made at [purchasedAt] (e.g. on another phone), as the app posts
     * one (subscriptions/{user}): the app properties give its premium subscription, and its level's
     * waiting period runs from then.
     */
    public void subscribe(String email, String storeProductId, long purchasedAt) {
        synchronized (server) {
            Map<String, String> purchase = new java.util.HashMap<>();
            purchase.put("purchase_token", UUID.randomUUID().toString());
            purchase.put("payment_provider", "GOOGLE_PLAY");
            purchase.put("store_product_id", storeProductId);
            user(email).storePurchases.add(purchase);
            purchaseTimes.put(purchase, purchasedAt);
        }
    }

    /** The user's answer to a level's terms given earlier (e.g. on another phone). */
    public void acceptTerms(String email, String level) {
        synchronized (server) {
            terms.computeIfAbsent(user(email).uuid, key -> new LinkedHashMap<>()).put(level, "ACCEPTED");
        }
    }

    /** A coverage of the user's Tile set up earlier (registered and submitted); its uuid. */
    public String addCoverage(String email, String tileUuid, String level, String brand, String description, double price) {
        synchronized (server) {
            Coverage coverage = new Coverage();
            coverage.uuid = UUID.randomUUID().toString();
            coverage.tileUuid = tileUuid;
            coverage.level = level;
            coverage.brand = brand;
            coverage.description = description;
            coverage.category = "Bag";
            coverage.price = price;
            coverage.currency = "USD";
            coverage.registered = System.currentTimeMillis();
            coverage.modified = coverage.registered;
            coverage.submitted = true;
            coveragesOf(user(email)).add(coverage);
            return coverage.uuid;
        }
    }

    /** A claim the user opened earlier on the coverage (not submitted). */
    public void openClaim(String email, String coverageUuid) {
        synchronized (server) {
            ApiServer.User user = user(email);
            openClaim(user, coverage(user, coverageUuid));
        }
    }

    /** The status of the user's Tile at the level moves on to [status] (SETUP, ON, ATTENTION, PROCESSING ...). */
    public void setCoverageStatus(String email, String tileUuid, String level, String status) {
        synchronized (server) {
            statuses.computeIfAbsent(user(email).uuid, key -> new LinkedHashMap<>()).put(tileUuid + "/" + level, status);
        }
    }

    /** The terms' answers the user gave, by level. */
    public Map<String, String> termsOf(String email) {
        synchronized (server) {
            return Map.copyOf(terms.getOrDefault(user(email).uuid, Map.of()));
        }
    }

    /** The user's coverages as kept, each with its status and whether it was submitted. */
    public List<Map<String, Object>> coveragesOf(String email) {
        synchronized (server) {
            ApiServer.User user = user(email);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Coverage coverage : coveragesOf(user)) {
                Map<String, Object> entry = coverage.entry();
                entry.put("submitted", coverage.submitted);
                entry.put("status", status(user, coverage.tileUuid != null ? coverage.tileUuid : coverage.groupUuid, coverage.level));
                list.add(entry);
            }
            return list;
        }
    }

    /** The user's claims as kept, each with whether it was submitted and how. */
    public List<Map<String, Object>> claimsOf(String email) {
        synchronized (server) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Claim claim : claimsOf(user(email))) {
                Map<String, Object> entry = claim.entry();
                entry.put("submitted", claim.submitted);
                entry.put("lost_date", claim.lostDate);
                entry.put("status", claim.lostStatus);
                list.add(entry);
            }
            return list;
        }
    }
}
