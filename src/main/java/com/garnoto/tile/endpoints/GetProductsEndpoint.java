/*
 * Lists product definitions with an asynchronous Retrofit GET, filtered by a last-modified
 * timestamp, a locale and an unpublished flag. The response is an envelope that wraps a
 * ProductResourceEntry, and the envelope's toString gives a one-line summary for logs.
 */
package com.garnoto.tile.endpoints;

import com.garnoto.tile.responses.ProductResourceEntry;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface GetProductsEndpoint {
    String ENDPOINT_PATTERN = "%s/products";

    /**
     * The long and boolean queries are primitives, so they are always sent, e.g.
     * last_modified_timestamp=0 and unpublished=false. Only a null locale is omitted.
     */
    @GET("/products")
    void getTileProductsDetails(@Header("tile_client_uuid") String tileClientUuidHeader,
                                @Header("tile_request_timestamp") String tileRequestTimestampHeader,
                                @Header("tile_request_signature") String tileRequestSignatureHeader,
                                @Query("last_modified_timestamp") long last_modified_timestamp,
                                @Query("locale") String locale,
                                @Query("unpublished") boolean unpublished,
                                Callback<GetProductsResourceResponse> callback);

    class GetProductsResourceResponse {
        public int result_code;

        public String timestamp;

        public int revision;

        public int version;

        public ProductResourceEntry result;

        /**
         * result is printed through its own toString, so a null result shows as "result=null".
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("version=%s revision=%s result=%s timestamp=%s result_code=%s",
                    version, revision, result, timestamp, result_code));
            return stringBuilder.toString();
        }
    }
}
