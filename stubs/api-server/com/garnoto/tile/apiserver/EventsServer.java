/*
 * Stand-in for the events service, which is not here: the DCS upload (POST /api/v1/events/upload,
 * multipart: events_file, hash_method, hash_value, high_priority, as endpoints/PostEventsEndpoint
 * sends it), served on 127.0.0.1 at a free port. The request's signature is checked as the app
 * signs it (hex HMAC-SHA1, keyed with the client UUID, of UUID + timestamp + the upload's URL), and
 * the file against the digest sent with it: an upload without a file, with an unknown hash method
 * or with a digest that doesn't match is refused (400, which the app's upload callback reads as a
 * bad file and drops it); a bad signature is answered 403. An upload taken is kept (uploads()) and
 * answered result_code 0. Only tests start it; they point the app's events base at baseUrl().
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EventsServer {

    private static final String PATH = "/api/v1/events/upload";

    private final HttpServer server;
    private final List<Upload> uploads = new ArrayList<>();

    /** One upload taken: the client that sent it, the events file's text and its priority flag. */
    public record Upload(String clientUuid, String events, boolean highPriority) {
    }

    public EventsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public EventsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The events base the app is pointed at; the upload lies under it at /api/v1/events/upload. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The uploads taken so far, in the order they came. */
    public synchronized List<Upload> uploads() {
        return List.copyOf(uploads);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            int code;
            synchronized (this) {
                code = upload(exchange, body);
            }
            byte[] reply = (code == 200 ? "{\"result_code\":0}" : "{\"result_code\":" + code + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
    }

    private int upload(HttpExchange exchange, byte[] body) {
        if (!exchange.getRequestURI().getPath().equals(PATH)) {
            return 404;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            return 405;
        }
        String clientUuid = exchange.getRequestHeaders().getFirst("tile_client_uuid");
        String timestamp = exchange.getRequestHeaders().getFirst("tile_request_timestamp");
        String signature = exchange.getRequestHeaders().getFirst("tile_request_signature");
        if (ApiServer.isBlank(clientUuid) || timestamp == null || signature == null) {
            return 403;
        }
        byte[] expected = ApiServer.hmacSha1(clientUuid.getBytes(StandardCharsets.UTF_8), clientUuid + timestamp + baseUrl() + PATH);
        if (!MessageDigest.isEqual(HexFormat.of().formatHex(expected).getBytes(StandardCharsets.US_ASCII),
                signature.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII))) {
            return 403;
        }
        Map<String, byte[]> parts = parts(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        byte[] file = parts.get("events_file");
        String method = parts.containsKey("hash_method") ? new String(parts.get("hash_method"), StandardCharsets.UTF_8) : "";
        String hash = parts.containsKey("hash_value") ? new String(parts.get("hash_value"), StandardCharsets.UTF_8) : "";
        if (file == null || file.length == 0 || !method.equalsIgnoreCase("MD5")) {
            return 400;
        }
        try {
            String digest = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(file));
            if (!digest.equalsIgnoreCase(hash)) {
                return 400;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        boolean highPriority = parts.containsKey("high_priority") && new String(parts.get("high_priority"), StandardCharsets.UTF_8).equals("true");
        uploads.add(new Upload(clientUuid, new String(file, StandardCharsets.UTF_8), highPriority));
        return 200;
    }

    /** The parts of a multipart/form-data body by name, each as its bytes. */
    private static Map<String, byte[]> parts(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + type.substring(at + "boundary=".length()).replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
