/*
 * Stand-in for the address verification service, which is not here: the process call
 * (POST AV6/v1/process, as com.pelsaza.lib.swagger.address.doctor.apis.UsersProcessApi sends it),
 * served on 127.0.0.1 at a free port. It verifies the first input's address elements from its own
 * data, the app's shipping countries (the countries, their states, provinces, regions or counties,
 * and each one's postal code form, # a digit and @ a letter, from
 * src/main/assets/battery-shipping-country-states.json): a street and a locality given, the country
 * known by its code, ISO3 code or name, the area one of the country's (where it has a list), the
 * postal code in the country's form (where it has one). The answer is the process output the
 * shipping-address form reads: a match percentage of the elements verified, and a process status,
 * V4 when all are, I when one is not and N for a country it doesn't serve. A request without an
 * input is answered 400 (BadParameter). Each verification is kept (checks()). Only tests start it;
 * they point the app's setting com.pelsaza.lib.swagger.address.doctor.baseUrl at baseUrl().
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class AddressServer {

    /** The app's shipping countries, which the service verifies against. */
    public static final Path COUNTRIES = Path.of("src/main/assets/battery-shipping-country-states.json");

    private static final String[] AREA_LISTS = {"states", "provinces", "regions", "counties"};

    private final HttpServer server;
    private final JSONArray countries;
    private final List<Check> checks = new ArrayList<>();

    /** One verification: the address elements as sent and whether it was verified. */
    public record Check(String street, String locality, String area, String postalCode, String country, boolean verified) {
    }

    public AddressServer() throws IOException {
        this(COUNTRIES);
    }

    public AddressServer(Path countriesFile) throws IOException {
        try {
            countries = new JSONObject(Files.readString(countriesFile)).getJSONObject("shippingOptions").getJSONArray("countries");
        } catch (JSONException e) {
            throw new IOException("Unreadable countries: " + countriesFile, e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/AV6/v1/process", this::handle);
    }

    public AddressServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The service's base, which the app's address verification setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The verifications made so far, in the order they came. */
    public synchronized List<Check> checks() {
        return List.copyOf(checks);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int code = 200;
            String reply;
            if (!exchange.getRequestMethod().equals("POST")) {
                code = 405;
                reply = "{\"Status\":\"Error\"}";
            } else {
                try {
                    synchronized (this) {
                        reply = process(new JSONObject(body));
                    }
                } catch (JSONException e) {
                    code = 400;
                    reply = "{\"Status\":\"BadParameter\"}";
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

    private String process(JSONObject job) throws JSONException {
        JSONObject elements = job.getJSONObject("Request").getJSONObject("IO").getJSONArray("Inputs")
                .getJSONObject(0).getJSONObject("AddressElements");
        String street = first(elements, "Street");
        String locality = first(elements, "Locality");
        String area = first(elements, "AdministrativeDivision");
        String postalCode = first(elements, "PostalCode");
        String countryName = elements.optString("Country", "");
        JSONObject country = country(countryName);
        int checked = 3;
        int verified = (street.isBlank() ? 0 : 1) + (locality.isBlank() ? 0 : 1) + (country == null ? 0 : 1);
        if (country != null) {
            JSONArray areas = areas(country);
            if (areas != null) {
                checked++;
                verified += hasArea(areas, area) ? 1 : 0;
            }
            if (!country.optString("zipFormat").isEmpty()) {
                checked++;
                verified += inForm(postalCode.trim(), country.getString("zipFormat")) ? 1 : 0;
            }
        }
        boolean ok = verified == checked;
        checks.add(new Check(street, locality, area, postalCode, countryName, ok));
        String status = country == null ? "N" : ok ? "V4" : "I";
        return "{\"Status\":\"Ok\",\"Response\":[{\"ResultInfo\":{\"ProcessStatus\":" + JSONObject.quote(status) + "},"
                + "\"Results\":[{\"Variants\":[{\"StatusValues\":{\"MatchPercentage\":\"" + (100 * verified / checked) + "\"}}]}]}]}";
    }

    /** The first non-blank Value of an element list, or "". */
    private static String first(JSONObject elements, String name) {
        JSONArray values = elements.optJSONArray(name);
        for (int i = 0; values != null && i < values.length(); i++) {
            String value = values.optJSONObject(i) == null ? "" : values.optJSONObject(i).optString("Value", "");
            if (!value.isBlank()) {
                return value;
            }
        }
        return "";
    }

    private JSONObject country(String name) throws JSONException {
        for (int i = 0; i < countries.length(); i++) {
            JSONObject country = countries.getJSONObject(i);
            for (String key : new String[]{"code", "iso3", "name"}) {
                if (country.optString(key).equalsIgnoreCase(name.trim())) {
                    return country;
                }
            }
        }
        return null;
    }

    private static JSONArray areas(JSONObject country) {
        for (String list : AREA_LISTS) {
            if (country.optJSONArray(list) != null) {
                return country.optJSONArray(list);
            }
        }
        return null;
    }

    private static boolean hasArea(JSONArray areas, String area) throws JSONException {
        for (int i = 0; i < areas.length(); i++) {
            JSONObject known = areas.getJSONObject(i);
            if (known.optString("code").equalsIgnoreCase(area.trim()) || known.optString("name").equalsIgnoreCase(area.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Whether a postal code has the form: # a digit, @ a letter, anything else itself. */
    private static boolean inForm(String postalCode, String form) {
        if (postalCode.length() != form.length()) {
            return false;
        }
        for (int i = 0; i < form.length(); i++) {
            char c = postalCode.charAt(i);
            char f = form.charAt(i);
            boolean fits = f == '#' ? Character.isDigit(c) : f == '@' ? Character.isLetter(c)
                    : Character.toUpperCase(c) == Character.toUpperCase(f);
            if (!fits) {
                return false;
            }
        }
        return true;
    }
}
