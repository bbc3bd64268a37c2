/*
 * The tile calls of the API stand-in (ApiServer), served from the server's users, sessions and
 * tiles: a found Tile's thanks to its finder (and its dismissal), the user's trusted places, the
 * transfer of a Tile to another account, a Tile's removal (DELETE tiles/{tile}), its reset, metadata,
 * owner contact and attributes' removal, the phone's push to ring (publish), the phone Tile's
 * uuid, the diagnostics reports, the location
 * updates a client sends and the location history they make, share links, the community's stats,
 * the battery-shipment banner and the anti-theft mode.
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class TileRoutes implements ApiServer.Routes {

    /** The tile routes of each running server, for the tests' look-ups (of). */

    private final ApiServer server;
    /** The thanks each finder (by client uuid) got: one entry (tile_uuid, notification_uuid, from) a thanks. */
    private final Map<String, List<Map<String, String>>> thanks = new LinkedHashMap<>();
    /** The trusted places of each user (by uuid): place uuid to its entry, in the order added. */
    private final Map<String, Map<String, Map<String, Object>>> trustedPlaces = new LinkedHashMap<>();

    /** The reset time each Tile's owner noted (PUT tiles/{tile}/event/reset). */
    private final Map<String, Long> resets = new LinkedHashMap<>();
    /** Each Tile's metadata (PUT tiles/{tile}/metadata): its fields as sent, merged. */
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();
    /** The diagnostics reports (PUT tiles/diagnostics), each the JSON list as sent. */
    private final List<String> diagnostics = new ArrayList<>();
    /** The pushes each Tile sent to its owner's phones (POST tiles/{tile}/publish): the data as sent. */
    private final Map<String, List<String>> published = new LinkedHashMap<>();
    /** The phone Tile uuid made for each original uuid (POST tiles/generate_tileUUID). */
    private final Map<String, String> phoneTileUuids = new LinkedHashMap<>();
    /** The locations each Tile was seen at (batch location updates), in the order sent. */
    private final Map<String, List<Map<String, Object>>> locations = new LinkedHashMap<>();
    /** The share links made (token to the owner's uuid and the Tile). */
    private final Map<String, String[]> shareTokens = new LinkedHashMap<>();
    /** Each user's anti-theft mode (by uuid): enabled and verification status. */
    private final Map<String, Map<String, Object>> antiTheft = new LinkedHashMap<>();

    TileRoutes(ApiServer server) {
        this.server = server;
    }

    /** The tile calls of the server. */
    public static TileRoutes of(ApiServer server) {
        return server.routes(TileRoutes.class);
    }

    /** The Tiles whose finder (by client uuid) was thanked, in the order thanked. */
    public List<String> thankedFor(String finderClientUuid) {
        synchronized (server) {
            List<String> tileIds = new ArrayList<>();
            for (Map<String, String> entry : thanks.getOrDefault(finderClientUuid, List.of())) {
                tileIds.add(entry.get("tile_uuid"));
            }
            return tileIds;
        }
    }

    /** The latitudes the Tile was reported at (batch location updates), in no set order. */
    public List<Double> latitudesOf(String tileId) {
        synchronized (server) {
            List<Double> latitudes = new ArrayList<>();
            for (Map<String, Object> point : locations.getOrDefault(tileId, List.of())) {
                latitudes.add((Double) point.get("latitude"));
            }
            return latitudes;
        }
    }

    /** The labels (or, without one, the addresses) of the user's trusted places, in the order added. */
    public List<String> trustedPlacesOf(String email) {
        synchronized (server) {
            ApiServer.User user = server.users.get(email.toLowerCase(Locale.ROOT));
            List<String> names = new ArrayList<>();
            for (Map<String, Object> place : user == null ? List.<Map<String, Object>>of() : placesOf(user.uuid).values()) {
                String label = (String) place.get("label");
                names.add(label.isEmpty() ? (String) place.get("address") : label);
            }
            return names;
        }
    }

    /** Hides the Tile, as its owner's other phone would have (its node sync then lists it hidden). */
    public void hideTile(String tileId) {
        synchronized (server) {
            server.hiddenTiles.add(tileId);
        }
    }

    /** Whether the Tile is hidden. */
    public boolean isHidden(String tileId) {
        synchronized (server) {
            return server.hiddenTiles.contains(tileId);
        }
    }

    /** Marks the user's Tile lost (notify when found), as the owner's other phone would have. */
    public void markLost(String email, String tileId) {
        synchronized (server) {
            server.users.get(email.toLowerCase(Locale.ROOT)).lostTiles.add(tileId);
        }
    }

    @Override
    public boolean unsigned(String method, String path) {
        // The location history signs ".../tiles/location/history/{user}" over the Tile's.
        return method.equals("GET") && path.matches("/tiles/location/history/[^/]+");
    }

    @Override
    public ApiServer.Reply route(HttpExchange exchange, String method, String path, String[] seg, byte[] body) {
        if (seg.length >= 3 && seg[0].equals("tiles") && seg[2].equals("thankyou")) {
            ApiServer.User user = signedIn(exchange);
            if (user == null) {
                return ApiServer.error(401, "Not signed in");
            }
            if (method.equals("PUT") && seg.length == 3) {
                return sayThanks(user, seg[1], ApiServer.multipart(exchange, body));
            }
            if (method.equals("POST") && seg.length == 4 && seg[3].equals("dismiss")) {
                return ownTile(user, seg[1]) ? ok() : ApiServer.error(404, "No such tile");
            }
            return null;
        }
        if (seg.length >= 3 && seg.length <= 4 && seg[0].equals("places") && seg[1].equals("trusted")) {
            ApiServer.User user = signedIn(exchange);
            if (user == null || !user.uuid.equals(seg[2])) {
                return ApiServer.error(401, "Not signed in");
            }
            return trustedPlace(user, method, seg.length == 4 ? seg[3] : null, ApiServer.form(body));
        }
        if (method.equals("POST") && seg.length == 3 && seg[0].equals("tiles") && seg[2].equals("transfer")) {
            ApiServer.User user = signedIn(exchange);
            if (user == null) {
                return ApiServer.error(401, "Not signed in");
            }
            return transfer(user, seg[1], ApiServer.multipart(exchange, body));
        }
        if ((method + " " + path).matches(OTHER_CALLS)) {
            ApiServer.Session session = server.session(exchange);
            ApiServer.User user = session == null ? null : server.userByUuid(session.userUuid());
            if (user == null) {
                return ApiServer.error(401, "Not signed in");
            }
            return other(exchange, user, session, method, path, seg, body);
        }
        return null;
    }

    /** The other calls this part serves (method and path). */
    private static final String OTHER_CALLS = "PUT /tiles/diagnostics|POST /tiles/generate_tileUUID|GET /tiles/location/history/[^/]+"
            + "|DELETE /tiles/[^/]+(/attributes)?|PUT /tiles/[^/]+/(event/reset|metadata)|POST /tiles/[^/]+/publish"
            + "|GET /tiles/[^/]+/owner_contact|POST /clients/[^/]+/batch_location_updates"
            + "|POST /users/user_tiles/(link_share_token|accept_tile_share)|GET /community/stats"
            + "|GET /users/battery_shipment/eligibility/banner|(GET|POST) /anti-theft/[^/]+";

    /** The other tile calls of a signed-in user, or null for a call this part does not serve. */
    private ApiServer.Reply other(HttpExchange exchange, ApiServer.User user, ApiServer.Session session, String method, String path,
                                  String[] seg, byte[] body) {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = ApiServer.form((query == null ? "" : query).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String text = new String(body, java.nio.charset.StandardCharsets.UTF_8);
        if (method.equals("PUT") && path.equals("/tiles/diagnostics")) {
            if (!text.trim().startsWith("[")) {
                return ApiServer.error(400, "Diagnostics required");
            }
            diagnostics.add(text);
            return ok();
        }
        if (method.equals("POST") && path.equals("/tiles/generate_tileUUID")) {
            Map<String, String> parts = ApiServer.multipart(exchange, body);
            if (ApiServer.isBlank(parts.get("tileUUID"))) {
                return ApiServer.error(400, "tileUUID required");
            }
            String phoneTile = phoneTileUuids.computeIfAbsent(parts.get("tileUUID"), key -> UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("original_tile_uuid", parts.get("tileUUID"));
            result.put("tile_uuid", phoneTile);
            return new ApiServer.Reply(200, result, null);
        }
        if (method.equals("GET") && seg.length == 4 && path.startsWith("/tiles/location/history/")) {
            return locationHistory(user, seg[3], params);
        }
        if (seg[0].equals("tiles") && seg.length >= 2 && seg.length <= 4) {
            return tile(exchange, user, method, seg, params, text, body);
        }
        if (method.equals("POST") && seg[0].equals("clients")) {
            return seg[1].equals(session.clientUuid()) ? locationUpdates(text) : ApiServer.error(403, "Not this client");
        }
        if (method.equals("POST") && path.equals("/users/user_tiles/link_share_token")) {
            String tileId = ApiServer.form(body).get("tile_uuid");
            if (tileId == null || !ownTile(user, tileId)) {
                return ApiServer.error(404, "No such tile");
            }
            String token = UUID.randomUUID().toString();
            shareTokens.put(token, new String[] {user.uuid, tileId});
            return new ApiServer.Reply(200, token, null);
        }
        if (method.equals("POST") && path.equals("/users/user_tiles/accept_tile_share")) {
            String[] share = shareTokens.get(ApiServer.form(body).get("token"));
            ApiServer.User owner = share == null ? null : server.userByUuid(share[0]);
            if (owner == null || !ownTile(owner, share[1])) {
                return ApiServer.error(404, "No such share");
            }
            if (owner != user) {
                List<String> shared = owner.sharedWith.computeIfAbsent(share[1], key -> new ArrayList<>());
                if (!shared.contains(user.uuid)) {
                    shared.add(user.uuid);
                }
            }
            return new ApiServer.Reply(200, share[1], null);
        }
        if (method.equals("GET") && path.equals("/community/stats")) {
            return communityStats(params);
        }
        if (method.equals("GET") && path.equals("/users/battery_shipment/eligibility/banner")) {
            // A premium subscriber (a store purchase posted) who holds a Tile and has given no
            // shipping address yet is offered the battery shipment.
            Map<String, Object> result = new LinkedHashMap<>();
            boolean eligible = !user.storePurchases.isEmpty() && !server.tilesOf(user.email).isEmpty() && user.shippingAddress == null;
            result.put("isEligible", eligible);
            result.put("bannerType", eligible ? "PREMIUM" : null);
            result.put("shippingAddressOptOut", false);
            return new ApiServer.Reply(200, result, null);
        }
        if (seg[0].equals("anti-theft") && seg.length == 2) {
            return antiTheft(user, method, seg[1], text);
        }
        return null;
    }

    /** tiles/{tile}[/...]: the calls on one of the user's Tiles. */
    private ApiServer.Reply tile(HttpExchange exchange, ApiServer.User user, String method, String[] seg, Map<String, String> params,
                                 String text, byte[] body) {
        String tileId = seg[1];
        String call = seg.length == 2 ? "" : String.join("/", java.util.Arrays.copyOfRange(seg, 2, seg.length));
        boolean known = ownTile(user, tileId);
        if (method.equals("DELETE") && call.isEmpty()) {
            // Deactivation, or the disowning of a reset Tile (status): the account no longer holds it.
            if (!known) {
                return ApiServer.error(404, "No such tile");
            }
            Map<String, Object> entry = entry(user, tileId);
            entry.put("status", params.getOrDefault("status", "DEACTIVATED"));
            server.tilesOf(user.email).remove(tileId);
            user.sharedWith.remove(tileId);
            user.lostTiles.remove(tileId);
            server.hiddenTiles.remove(tileId);
            return new ApiServer.Reply(200, entry, null);
        }
        if (!known && !(method.equals("GET") && call.equals("owner_contact"))) {
            return call.isEmpty() || call.equals("attributes") || call.equals("event/reset") || call.equals("metadata")
                    || call.equals("publish") ? ApiServer.error(404, "No such tile") : null;
        }
        if (method.equals("PUT") && call.equals("event/reset")) {
            String at = ApiServer.multipart(exchange, body).get("reset_timestamp");
            try {
                resets.put(tileId, Long.parseLong(at));
            } catch (NumberFormatException e) {
                return ApiServer.error(400, "reset_timestamp required");
            }
            return ok();
        }
        if (method.equals("PUT") && call.equals("metadata")) {
            try {
                org.json.JSONObject fields = new org.json.JSONObject(text);
                Map<String, Object> kept = metadata.computeIfAbsent(tileId, key -> new LinkedHashMap<>());
                for (String key : fields.keySet()) {
                    kept.put(key, fields.get(key).toString());
                }
            } catch (org.json.JSONException e) {
                return ApiServer.error(400, "Metadata required");
            }
            return ok();
        }
        if (method.equals("POST") && call.equals("publish")) {
            String data = ApiServer.multipart(exchange, body).get("data");
            if (ApiServer.isBlank(data)) {
                return ApiServer.error(400, "Data required");
            }
            published.computeIfAbsent(tileId, key -> new ArrayList<>()).add(data);
            return ok();
        }
        if (method.equals("GET") && call.equals("owner_contact")) {
            String contact = known ? user.ownerContacts.get(tileId) : null;
            return contact == null ? ApiServer.error(404, "No owner contact") : new ApiServer.Reply(200, new ApiServer.RawJson(contact), null);
        }
        if (method.equals("DELETE") && call.equals("attributes")) {
            // The attributes named go back to none: a name removed leaves the Tile unnamed.
            for (String attribute : exchange.getRequestURI().getQuery() == null ? new String[0] : exchange.getRequestURI().getQuery().split("&")) {
                if (attribute.equals("attribute=name")) {
                    server.tilesOf(user.email).put(tileId, "");
                }
            }
            return new ApiServer.Reply(200, entry(user, tileId), null);
        }
        return null;
    }

    /** The user's Tile as the tile resource answers it. */
    private Map<String, Object> entry(ApiServer.User user, String tileId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("tile_uuid", tileId);
        entry.put("name", server.tilesOf(user.email).get(tileId));
        entry.put("status", "ACTIVATED");
        entry.put("tile_type", "TILE");
        entry.put("parents", List.of("root-" + user.uuid));
        entry.put("metadata", metadata.getOrDefault(tileId, Map.of()));
        entry.put("owner_user_uuid", user.uuid);
        entry.put("visible", !server.hiddenTiles.contains(tileId));
        entry.put("lost", user.lostTiles.contains(tileId));
        entry.put("last_modified_timestamp", System.currentTimeMillis());
        return entry;
    }

    /**
     * POST clients/{client}/batch_location_updates: each update's location is kept for each Tile it
     * names (by tile_uuid); the answer lists no failures.
     */
    private ApiServer.Reply locationUpdates(String text) {
        try {
            org.json.JSONArray updates = new org.json.JSONObject(text).getJSONArray("updates");
            for (int i = 0; i < updates.length(); i++) {
                org.json.JSONObject update = updates.getJSONObject(i);
                org.json.JSONObject location = update.getJSONObject("location");
                org.json.JSONArray tiles = update.getJSONArray("tiles");
                for (int j = 0; j < tiles.length(); j++) {
                    org.json.JSONObject tile = tiles.getJSONObject(j);
                    for (String kind : new String[] {"client_data", "connected_auth_data", "decoded_tile_data"}) {
                        if (tile.has(kind) && tile.getJSONObject(kind).has("tile_uuid")) {
                            Map<String, Object> point = new LinkedHashMap<>();
                            point.put("tile_uuid", tile.getJSONObject(kind).getString("tile_uuid"));
                            point.put("location_timestamp", location.getLong("timestamp"));
                            point.put("precision", location.getDouble("horizontal_accuracy"));
                            point.put("latitude", location.getDouble("latitude"));
                            point.put("longitude", location.getDouble("longitude"));
                            locations.computeIfAbsent((String) point.get("tile_uuid"), key -> new ArrayList<>()).add(point);
                        }
                    }
                }
            }
        } catch (org.json.JSONException e) {
            return ApiServer.error(400, "Updates required");
        }
        return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
    }

    /**
     * GET tiles/location/history/{tile}?start_ts&end_ts: the locations sent for a Tile the user
     * holds (or that is shared with the user) within the window, newest first, all in one page.
     */
    private ApiServer.Reply locationHistory(ApiServer.User user, String tileId, Map<String, String> params) {
        boolean shared = false;
        for (ApiServer.User owner : server.users.values()) {
            shared |= owner.sharedWith.getOrDefault(tileId, List.of()).contains(user.uuid);
        }
        if (!ownTile(user, tileId) && !shared) {
            return ApiServer.error(404, "No such tile");
        }
        long start;
        long end;
        try {
            start = Long.parseLong(params.getOrDefault("start_ts", "0"));
            end = Long.parseLong(params.getOrDefault("end_ts", String.valueOf(Long.MAX_VALUE)));
        } catch (NumberFormatException e) {
            return ApiServer.error(400, "Bad window");
        }
        List<Object> points = new ArrayList<>();
        for (Map<String, Object> point : locations.getOrDefault(tileId, List.of())) {
            long at = (Long) point.get("location_timestamp");
            if (at >= start && at <= end) {
                points.add(0, point);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("complete_history", "Y");
        result.put("location_updates", points);
        return new ApiServer.Reply(200, result, null);
    }

    /**
     * GET community/stats?latitude&longitude: the community around the point: the users who sent
     * locations there (within 10 km) and the Tiles found (thanked) among all.
     */
    private ApiServer.Reply communityStats(Map<String, String> params) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(params.get("latitude"));
            longitude = Double.parseDouble(params.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return ApiServer.error(400, "Latitude and longitude required");
        }
        java.util.Set<String> tilesAround = new java.util.HashSet<>();
        for (List<Map<String, Object>> points : locations.values()) {
            for (Map<String, Object> point : points) {
                double dLat = Math.toRadians((Double) point.get("latitude") - latitude);
                double dLon = Math.toRadians((Double) point.get("longitude") - longitude) * Math.cos(Math.toRadians(latitude));
                if (6_371_000 * Math.sqrt(dLat * dLat + dLon * dLon) <= 10_000) {
                    tilesAround.add((String) point.get("tile_uuid"));
                }
            }
        }
        java.util.Set<String> tilers = new java.util.HashSet<>();
        for (ApiServer.User user : server.users.values()) {
            for (String tileId : server.tilesOf(user.email).keySet()) {
                if (tilesAround.contains(tileId)) {
                    tilers.add(user.uuid);
                }
            }
        }
        int found = 0;
        for (List<Map<String, String>> entries : thanks.values()) {
            found += entries.size();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("center_latitude", latitude);
        result.put("center_longitude", longitude);
        result.put("center_radius", 10_000.0);
        result.put("tiles_found", found);
        result.put("tilers_around", tilers.size());
        result.put("timestamp", System.currentTimeMillis());
        return new ApiServer.Reply(200, result, null);
    }

    /** anti-theft/{user}: GET answers the user's mode, POST (JSON: enabled) sets it. */
    private ApiServer.Reply antiTheft(ApiServer.User user, String method, String userUuid, String text) {
        if (!user.uuid.equals(userUuid)) {
            return ApiServer.error(401, "Not signed in");
        }
        Map<String, Object> status = antiTheft.computeIfAbsent(user.uuid, key -> new LinkedHashMap<>(Map.of("enabled", false)));
        if (method.equals("POST")) {
            try {
                org.json.JSONObject sent = new org.json.JSONObject(text);
                Object enabled = sent.has("anti_theft_enabled") ? sent.get("anti_theft_enabled") : sent.opt("isEnabled");
                if (!(enabled instanceof Boolean)) {
                    return ApiServer.error(400, "Enabled required");
                }
                status.put("enabled", enabled);
            } catch (org.json.JSONException e) {
                return ApiServer.error(400, "Status required");
            }
        } else if (!method.equals("GET")) {
            return null;
        }
        // Both of the app's readers' names: its Gson fields and its Moshi adapter.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("anti_theft_enabled", status.get("enabled"));
        result.put("isEnabled", status.get("enabled"));
        return new ApiServer.Reply(200, result, null);
    }

    private ApiServer.User signedIn(HttpExchange exchange) {
        ApiServer.Session session = server.session(exchange);
        return session == null ? null : server.userByUuid(session.userUuid());
    }

    private boolean ownTile(ApiServer.User user, String tileId) {
        return server.tilesOf(user.email).containsKey(tileId);
    }

    private static ApiServer.Reply ok() {
        return new ApiServer.Reply(200, new LinkedHashMap<String, Object>(), null);
    }

    /** PUT tiles/{tile}/thankyou (multipart client_uuid, notification_uuid): the owner thanks the Tile's finder. */
    private ApiServer.Reply sayThanks(ApiServer.User user, String tileId, Map<String, String> parts) {
        if (!ownTile(user, tileId)) {
            return ApiServer.error(404, "No such tile");
        }
        if (ApiServer.isBlank(parts.get("client_uuid"))) {
            return ApiServer.error(400, "Finder required");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("tile_uuid", tileId);
        entry.put("notification_uuid", parts.get("notification_uuid"));
        entry.put("from", user.uuid);
        // A PUT: the same notification's thanks again is the one thanks.
        List<Map<String, String>> finderThanks = thanks.computeIfAbsent(parts.get("client_uuid"), key -> new ArrayList<>());
        if (!finderThanks.contains(entry)) {
            finderThanks.add(entry);
        }
        return ok();
    }

    private Map<String, Map<String, Object>> placesOf(String userUuid) {
        return trustedPlaces.computeIfAbsent(userUuid, key -> new LinkedHashMap<>());
    }

    /**
     * places/trusted/{user}: GET lists the user's places, POST (form: latitude, longitude, radius,
     * type, address, label) adds one; places/trusted/{user}/{place}: PUT changes it, DELETE removes it.
     */
    private ApiServer.Reply trustedPlace(ApiServer.User user, String method, String placeId, Map<String, String> fields) {
        Map<String, Map<String, Object>> places = placesOf(user.uuid);
        if (placeId == null && method.equals("GET")) {
            return new ApiServer.Reply(200, new ArrayList<Object>(places.values()), null);
        }
        if (placeId != null && !places.containsKey(placeId)) {
            return ApiServer.error(404, "No such place");
        }
        if (placeId != null && method.equals("DELETE")) {
            places.remove(placeId);
            return ok();
        }
        if (!(placeId == null ? method.equals("POST") : method.equals("PUT"))) {
            return null;
        }
        Map<String, Object> place = new LinkedHashMap<>();
        try {
            place.put("trusted_place_uuid", placeId == null ? UUID.randomUUID().toString() : placeId);
            place.put("user_uuid", user.uuid);
            place.put("address", fields.getOrDefault("address", ""));
            place.put("label", fields.getOrDefault("label", ""));
            place.put("type", fields.get("type"));
            place.put("latitude", Double.parseDouble(fields.get("latitude")));
            place.put("longitude", Double.parseDouble(fields.get("longitude")));
            place.put("radius", Float.parseFloat(fields.get("radius")));
        } catch (NullPointerException | NumberFormatException e) {
            return ApiServer.error(400, "Latitude, longitude and radius required");
        }
        if (ApiServer.isBlank((String) place.get("type"))) {
            return ApiServer.error(400, "Type required");
        }
        places.put((String) place.get("trusted_place_uuid"), place);
        return new ApiServer.Reply(200, place, null);
    }

    /**
     * POST tiles/{tile}/transfer (multipart to_email): the owner hands the Tile to another account,
     * whose node sync then lists it; an address without an account is refused (400).
     */
    private ApiServer.Reply transfer(ApiServer.User user, String tileId, Map<String, String> parts) {
        if (!ownTile(user, tileId)) {
            return ApiServer.error(404, "No such tile");
        }
        String email = parts.get("to_email");
        ApiServer.User other = email == null ? null : server.users.get(email.toLowerCase(Locale.ROOT));
        if (other == null || other == user) {
            return ApiServer.error(400, "Not another account's e-mail");
        }
        String name = server.tilesOf(user.email).remove(tileId);
        user.sharedWith.remove(tileId);
        user.lostTiles.remove(tileId);
        user.ownerContacts.remove(tileId);
        server.tilesOf(other.email).put(tileId, name);
        return ok();
    }
}
