/*
 * The tile calls of the API stand-in (ApiServer): a found Tile's thanks to its finder, the user's
 * trusted places, the transfer of a Tile to another account, served from the server's users,
 * sessions and tiles.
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
    private static final Map<ApiServer, TileRoutes> OF_SERVER = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final ApiServer server;
    /** The thanks each finder (by client uuid) got: one entry (tile_uuid, notification_uuid, from) a thanks. */
    private final Map<String, List<Map<String, String>>> thanks = new LinkedHashMap<>();
    /** The trusted places of each user (by uuid): place uuid to its entry, in the order added. */
    private final Map<String, Map<String, Map<String, Object>>> trustedPlaces = new LinkedHashMap<>();

    TileRoutes(ApiServer server) {
        this.server = server;
        OF_SERVER.put(server, this);
    }

    /** The tile calls of the server. */
    public static TileRoutes of(ApiServer server) {
        return OF_SERVER.get(server);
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

    @Override
    public boolean unsigned(String method, String path) {
        // The thanks and its dismissal sign "<app version>/tiles/...", the transfer ".../tile/{tile}/transfer".
        return method.equals("PUT") && path.matches("/tiles/[^/]+/thankyou")
                || method.equals("POST") && path.matches("/tiles/[^/]+/thankyou/dismiss")
                || method.equals("POST") && path.matches("/tiles/[^/]+/transfer");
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
        return null;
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
        thanks.computeIfAbsent(parts.get("client_uuid"), key -> new ArrayList<>()).add(entry);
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
