/*
 * The product catalog call of the API stand-in (ApiServer): GET products, which the app sends at
 * its start, log-in, log-out, coming to the foreground and a change of locale. The catalog is the
 * one a test fills (addBrand), the same for every locale; its last-modified time moves with each
 * addition. A client that holds the catalog as it is (the last_modified_timestamp it sends is not
 * older, an empty catalog included) is answered 304 Not Modified; any other gets the whole catalog,
 * which the app's store takes in place of its own.
 */
package com.garnoto.tile.apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductCatalogRoutes implements ApiServer.Routes {

    private final ApiServer server;
    /** The catalog's brands, in the order added (their index). */
    private final List<Map<String, Object>> brands = new ArrayList<>();
    /** The catalog's products, their archetype groups and archetypes (addProduct), by the reply's key. */
    private final Map<String, List<Object>> productParts = new LinkedHashMap<>();
    /** When the catalog last changed; 0 while nothing has been added. */
    private long lastModified;

    ProductCatalogRoutes(ApiServer server) {
        this.server = server;
    }

    /** The product catalog of the server. */
    public static ProductCatalogRoutes of(ApiServer server) {
        return server.routes(ProductCatalogRoutes.class);
    }

    /** Adds a brand whose products are those of the product groups named; its icon has no pictures. */
    public void addBrand(String code, String displayName, String description, String... productGroups) {
        synchronized (server) {
            long now = Math.max(System.currentTimeMillis(), lastModified + 1);
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("code", code);
            brand.put("product_groups", List.of(productGroups));
            brand.put("display_name", displayName);
            brand.put("description", description);
            Map<String, Object> icon = new LinkedHashMap<>();
            icon.put("uuid", "icon-" + code);
            icon.put("assets", List.of());
            icon.put("last_modified_timestamp", now);
            brand.put("icon", icon);
            brand.put("last_modified_timestamp", now);
            brand.put("tier", 0);
            brand.put("index", brands.size());
            brands.add(brand);
            lastModified = now;
        }
    }

    @Override
    public ApiServer.Reply route(HttpExchange exchange, String method, String path, String[] seg, byte[] body) {
        if (!(method.equals("GET") && path.equals("/products"))) {
            return null;
        }
        if (!server.clients.containsKey(exchange.getRequestHeaders().getFirst("tile_client_uuid"))) {
            return ApiServer.error(401, "Unknown client");
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = ApiServer.form((query == null ? "" : query).getBytes(StandardCharsets.UTF_8));
        long held;
        try {
            held = Long.parseLong(params.get("last_modified_timestamp"));
        } catch (NumberFormatException e) {
            return ApiServer.error(400, "last_modified_timestamp required");
        }
        if (held >= lastModified) {
            return new ApiServer.Reply(304, null, null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("last_modified_timestamp", lastModified);
        result.put("archetype_groups", List.of());
        result.put("archetypes", List.of());
        result.put("assemblies", List.of());
        result.put("brands", new ArrayList<Object>(brands));
        result.put("product_groups", List.of());
        result.put("products", List.of());
        result.put("songs", List.of());
        productParts.forEach((key, list) -> result.put(key, new ArrayList<>(list)));
        return new ApiServer.Reply(200, result, null);
    }

    /** Adds a product whose one archetype group lists an archetype (an item category) of each name given. */
    public void addProduct(String code, String... archetypeNames) {
        synchronized (server) {
            long now = Math.max(System.currentTimeMillis(), lastModified + 1);
            List<Object> groups = productParts.computeIfAbsent("archetype_groups", key -> new ArrayList<>());
            List<String> codes = new ArrayList<>();
            for (String name : archetypeNames) {
                Map<String, Object> archetype = new LinkedHashMap<>();
                archetype.put("code", name.toUpperCase(java.util.Locale.ROOT));
                archetype.put("display_name", name);
                archetype.put("icon", Map.of("uuid", "icon-" + archetype.get("code"), "assets", List.of(), "last_modified_timestamp", now));
                archetype.put("tags", List.of());
                productParts.computeIfAbsent("archetypes", key -> new ArrayList<>()).add(archetype);
                codes.add((String) archetype.get("code"));
            }
            long groupId = groups.size() + 1;
            groups.add(Map.of("id", groupId, "display_name", code, "archetypes", codes));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("code", code);
            product.put("display_name", code);
            product.put("archetype_groups", List.of(groupId));
            product.put("last_modified_timestamp", now);
            product.put("portfolio_resources", Map.of());
            for (String field : List.of("fcc", "ic", "ncc_taiwan", "hardware_model")) {
                product.put(field, "");
            }
            productParts.computeIfAbsent("products", key -> new ArrayList<>()).add(product);
            lastModified = now;
        }
    }
}
