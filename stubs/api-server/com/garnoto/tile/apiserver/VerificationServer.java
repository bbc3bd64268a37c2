/*
 * Stand-in for the identity verification service, which is not here: the calls under /v0 that the
 * verification module (com.bratavia.berbixverify.BrataviaAPI) makes, served on 127.0.0.1 at a free
 * port. A test starts it with the client token it accepts and the directives of its flow (each a
 * directive's JSON text; the n-th gets the id n). A session request with that token opens a session
 * and answers the first directive; a submit (POST directives/{id}, multipart) keeps the values sent
 * and answers the directive after it, as a fetch (GET fetch-directive?prev={id}) does; error
 * reports and events are taken. Only tests start it; they hand the verification screen baseUrl().
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class VerificationServer {

    private static final String PREFIX = "/v0";

    private final HttpServer server;
    private final String clientToken;
    private final List<String> directives;
    /** The bearer tokens of the open sessions. */
    private final List<String> sessions = new ArrayList<>();
    /** The values submitted for each directive id. */
    private final Map<Long, Map<String, String>> submitted = new HashMap<>();

    public VerificationServer(String clientToken, List<String> directives) throws IOException {
        this.clientToken = clientToken;
        this.directives = directives;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX + "/", this::handle);
    }

    public VerificationServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The service's address, which the verification screen takes as its base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The values submitted for the directive with this id, or null before a submit. */
    public synchronized Map<String, String> submitted(long directiveId) {
        return submitted.get(directiveId);
    }

    private record Reply(int code, String body) {
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Reply reply;
            try {
                reply = answer(exchange, exchange.getRequestBody().readAllBytes());
            } catch (JSONException | NumberFormatException e) {
                reply = error(400, "bad_request", e.getMessage());
            }
            byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private synchronized Reply answer(HttpExchange exchange, byte[] body) throws JSONException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String query = exchange.getRequestURI().getQuery();
        String method = exchange.getRequestMethod();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (method.equals("POST") && path.equals("/session")) {
            if (!clientToken.equals(new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("client_token"))) {
                return error(401, "unauthorized", "Unknown client token");
            }
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            return new Reply(200, new JSONObject().put("token", session).put("session_type", "shimmed_v0")
                    .put("directive", directive(1)).put("theme", new JSONObject()).toString());
        }
        if (method.equals("POST") && (path.equals("/mobile-errors") || path.equals("/mobile-events"))) {
            return new Reply(200, "{}");
        }
        if (authorization == null || !sessions.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return error(401, "unauthorized", "No session");
        }
        long id;
        if (method.equals("POST") && path.startsWith("/directives/")) {
            id = Long.parseLong(path.substring("/directives/".length()));
            submitted.put(id, ApiServer.multipart(exchange, body));
        } else if (method.equals("GET") && path.equals("/fetch-directive") && query != null && query.startsWith("prev=")) {
            id = Long.parseLong(query.substring("prev=".length()).split("&")[0]);
        } else {
            return error(404, "not_found", "No such endpoint");
        }
        JSONObject next = directive(id + 1);
        return next == null ? error(404, "not_found", "No directive follows") : new Reply(200, next.toString());
    }

    /** The directive with this id and its content, or null past the last one. */
    private JSONObject directive(long id) throws JSONException {
        return id < 1 || id > directives.size() ? null
                : new JSONObject().put("id", id).put("directive", new JSONObject(directives.get((int) (id - 1))));
    }

    private static Reply error(int code, String error, String message) {
        try {
            return new Reply(code, new JSONObject().put("error", error).put("message", message).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
