/*
 * Fetches one product definition by code through an asynchronous Retrofit GET. It passes firmware
 * version, model and hardware version as query values and delivers a common envelope whose result
 * is a single ProductResourceEntry.Product.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.responses.ProductResourceEntry;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetProductEndpoint {
    /**
     * Formatting with a prefix and a code, e.g. ("P","x1"), yields "P/products/code/x1".
     */
    String ENDPOINT_PATTERN = "%s/products/code/%s";

    /**
     * The placeholder named tileUuid fills the product code segment, and productClass is sent
     * under the query key model. Retrofit drops any null query value from the URL.
     */
    @GET("/products/code/{tileUuid}")
    void getTileProduct(@Path("tileUuid") String tileUuid,
                        @Header("tile_client_uuid") String tileClientUuidHeader,
                        @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                        @Header("tile_request_signature") String tileRequestSignatureHeader,
                        @Query("fw_version") String fw_version,
                        @Query("model") String productClass,
                        @Query("hw_version") String hw_version,
                        Callback<GetProductResourceResponse> callback);

    class GetProductResourceResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public ProductResourceEntry.Product result;

    }
}
