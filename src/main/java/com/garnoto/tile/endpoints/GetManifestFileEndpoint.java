/*
 * Retrofit interface that fetches a fixed manifest JSON path asynchronously and parses it into a
 * map from string keys to string values.
 */
package com.garnoto.tile.endpoints;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;

public interface GetManifestFileEndpoint {


    @GET("/local-tile-pub/stock_images/StockImages-Manifest.json")
    void getManifestFile(Callback<ManifestFileResponse> callback);

    class ManifestFileResponse {
        public Map<String, String> TileImages;
    }
}
