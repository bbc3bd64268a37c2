/*
 * Stand-in for the report-an-issue upload store (the S3 bucket the incident reports go to), which
 * is not here: the object uploads under android/incidents/{user}/{time}/{file} (PUT, as
 * endpoints/PutS3DiagnosticEndpoint, PutS3DiagnosticLogEndpoint and PutS3ScreenshotEndpoint send
 * them, with Date and Authorization headers), served on 127.0.0.1 at a free port. An upload keeps
 * the file's bytes under its key (files(), file(key)) and is answered 200 with the object's ETag
 * (the MD5 of its bytes); GET answers a kept file. An upload without the Date or Authorization header
 * is refused (403), another key or method 404 and 405. Only tests start it; they point the app's
 * setting com.pelsaza.android.network.s3LogBaseUrl at baseUrl().
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UploadServer {

    private static final String PREFIX = "/android/incidents/";

    private final HttpServer server;
    /** The kept files by key (the path without its leading slash), in the order uploaded. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public UploadServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The store's base, which the app's upload setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The kept files' keys and bytes, in the order uploaded. */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    /** The bytes kept under [key] (e.g. android/incidents/{user}/{time}/{file}), or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String[] seg = path.startsWith(PREFIX) ? path.substring(PREFIX.length() - 1).split("/") : new String[0];
            byte[] reply = new byte[0];
            int code;
            synchronized (this) {
                if (seg.length != 4 || seg[1].isEmpty() || seg[2].isEmpty() || seg[3].isEmpty()) {
                    code = 404;
                } else if (exchange.getRequestMethod().equals("PUT")) {
                    if (exchange.getRequestHeaders().getFirst("Date") == null
                            || exchange.getRequestHeaders().getFirst("Authorization") == null) {
                        code = 403;
                    } else {
                        files.put(path.substring(1), body);
                        exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                        code = 200;
                    }
                } else if (exchange.getRequestMethod().equals("GET")) {
                    reply = files.get(path.substring(1));
                    code = reply == null ? 404 : 200;
                    reply = reply == null ? new byte[0] : reply;
                } else {
                    code = 405;
                }
            }
            exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
            if (reply.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
