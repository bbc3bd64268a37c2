/*
 * Stand-in for the log collector (the HTTP event collector), which is not here: the app posts its
 * remote-log file to /services/collector/event on the API's host (analytics/api/SplunkApi, an
 * absolute path on the API's Retrofit), so it is served on ApiServer's host, under the server's
 * lock. The body is the log file as SplunkLogger writes it, event payloads one after another
 * (JSON objects with no separator, each with its event); each one is kept (events(), through
 * of(api)) and the upload answered {"text":"Success","code":0}. A body that is no such sequence
 * is refused as the collector refuses it: 400 with "Invalid data format" (code 6), or "Event field
 * is required" (code 12) for a payload without its event, and none of its events is kept.
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LogCollectorRoutes implements ApiServer.Routes {


    private final ApiServer api;
    /** The event payloads posted, each as its JSON text, in the order they came. */
    private final List<String> events = new ArrayList<>();

    LogCollectorRoutes(ApiServer api) {
        this.api = api;
        api.server.createContext("/services/collector/", this::handle);
    }

    /** The log collector of [api]'s host. */
    public static LogCollectorRoutes of(ApiServer api) {
        return api.routes(LogCollectorRoutes.class);
    }

    /** The event payloads posted so far (JSON text), in the order they came. */
    public List<String> events() {
        synchronized (api) {
            return List.copyOf(events);
        }
    }

    /** Nothing of the collector lies under /api/v1. */
    @Override
    public ApiServer.Reply route(HttpExchange exchange, String method, String path, String[] seg, byte[] body) {
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            int code;
            String reply;
            synchronized (api) {
                if (!exchange.getRequestURI().getPath().equals("/services/collector/event")) {
                    code = 404;
                    reply = "{\"text\":\"The requested URL was not found on this server.\",\"code\":404}";
                } else if (!exchange.getRequestMethod().equals("POST")) {
                    code = 405;
                    reply = "{\"text\":\"Method not allowed\",\"code\":405}";
                } else {
                    List<String> posted = new ArrayList<>();
                    code = 400;
                    reply = "{\"text\":\"No data\",\"code\":5}";
                    try {
                        JSONTokener tokener = new JSONTokener(body);
                        while (tokener.more()) {
                            Object value = tokener.nextValue();
                            if (!(value instanceof JSONObject payload)) {
                                throw new JSONException("not an object");
                            }
                            if (!payload.has("event") || payload.isNull("event")) {
                                reply = "{\"text\":\"Event field is required\",\"code\":12,\"invalid-event-number\":" + posted.size() + "}";
                                posted = null;
                                break;
                            }
                            posted.add(payload.toString());
                        }
                    } catch (JSONException e) {
                        posted = null;
                        reply = "{\"text\":\"Invalid data format\",\"code\":6}";
                    }
                    if (posted != null && !posted.isEmpty()) {
                        events.addAll(posted);
                        code = 200;
                        reply = "{\"text\":\"Success\",\"code\":0}";
                    }
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
